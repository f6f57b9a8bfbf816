// Stand-in for OkHttp's callback as k.g_2 (onResponse without a throws clause).
package k;

import java.io.IOException;

public interface g_2 {
    void onFailure(f_2 call, IOException e);

    void onResponse(f_2 call, g0 response);
}
