// Stand-in for Glide as f.c.a.c_2: t(context) = with, u(path) = load, w0(view) = into. Hands on to Glide.
package f.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class c_2 {
    private final Object glide;

    private c_2(Object glide) {
        this.glide = glide;
    }

    public static c_2 t(Context context) {
        return new c_2(Glide.with(context));
    }

    public c_2 u(Object path) {
        return new c_2(((RequestManager) glide).load(path));
    }

    public void w0(ImageView imageView) {
        ((RequestBuilder<?>) glide).into(imageView);
    }
}
