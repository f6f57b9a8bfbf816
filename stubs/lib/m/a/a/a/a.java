// Stand-in for a string helper as m.a.a.a.a: a(text) = TextUtils.isEmpty(text).
package m.a.a.a;

import android.text.TextUtils;

public class a {
    public static boolean a(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
