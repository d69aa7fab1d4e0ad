// Stand-in for the analytics SDK's hit builder: builds the map of hit parameters.
package b.d.b.a.b;

import java.util.HashMap;
import java.util.Map;

public class d<T> {
    public final Map<String, String> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public T a(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    /** Build. */
    public Map<String, String> a() {
        return new HashMap<>(params);
    }
}
