// Stand-in for a string helper as m.a.a.a.a: a(text) is true for null or
// empty text. Hands on to TextUtils.isEmpty.
package m.a.a.a;

import android.text.TextUtils;

public class a {
    public static boolean a(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
