// Stand-in for Gson's type token as f.e.b.z.a: new a<X>(){}.getType() gives X.
package f.e.b.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
