// Stand-in for OkHttp's call as k.f_2: p(callback) = enqueue. Hands on to okhttp3.
package k;

import java.io.IOException;

public class f_2 {
    private final okhttp3.Call call;

    f_2(okhttp3.Call call) {
        this.call = call;
    }

    public void p(g_2 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(f_2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                callback.onResponse(f_2.this, new g0(response));
            }
        });
    }
}
