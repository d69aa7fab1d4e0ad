// Stand-in for the framework's map keyed by primitive long (the physics world's fixtures by address).
package b.b.a.w;

import java.util.HashMap;

public class LongMap<V> {
    private final HashMap<Long, V> map = new HashMap<>();

    /** Put; returns the old value or null. */
    public V b(long key, V value) {
        return map.put(key, value);
    }

    public V get(long key) {
        return map.get(key);
    }

    public V remove(long key) {
        return map.remove(key);
    }
}
