// Stand-in for Gson as f.e.b.f_2: j(json, type) = fromJson. Hands on to Gson.
package f.e.b;

import java.lang.reflect.Type;

public class f_2 {
    public <T> T j(String json, Type type) {
        return new com.google.gson.Gson().fromJson(json, type);
    }
}
