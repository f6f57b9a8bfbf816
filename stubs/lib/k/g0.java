// Stand-in for OkHttp's response as k.g0: a() = body, p() = string (unchecked). Hands on to okhttp3.
package k;

import java.io.IOException;
import java.io.UncheckedIOException;

public class g0 {
    private final okhttp3.Response response;

    g0(okhttp3.Response response) {
        this.response = response;
    }

    public a a() {
        return new a(response.body());
    }

    public static class a {
        private final okhttp3.ResponseBody body;

        a(okhttp3.ResponseBody body) {
            this.body = body;
        }

        public String p() {
            try {
                return body.string();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
