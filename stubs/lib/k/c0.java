// Stand-in for OkHttp's client as k.c0: b(request) = newCall. Hands on to okhttp3.
package k;

public class c0 {
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public f_2 b(e0 request) {
        return new f_2(client.newCall(request.request));
    }
}
