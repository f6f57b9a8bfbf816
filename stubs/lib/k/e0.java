// Stand-in for OkHttp's request as k.e0; builder e0.a: c() = get, j = url, b() = build. Hands on to okhttp3.
package k;

public class e0 {
    final okhttp3.Request request;

    e0(okhttp3.Request request) {
        this.request = request;
    }

    public static class a {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public a c() {
            builder.get();
            return this;
        }

        public a j(String url) {
            builder.url(url);
            return this;
        }

        public e0 b() {
            return new e0(builder.build());
        }
    }
}
