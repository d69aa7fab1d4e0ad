// Stand-in for the framework's asset manager: queues assets, loads one per update from the app's assets, hands them out by file name.
package b.b.a.m;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class e {
    private final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<>();
    private final HashMap<String, Object> loaded = new HashMap<>();
    /** Assets queued and assets loaded since the queue was last empty, for the progress. */
    private int queuedCount, loadedCount;

    /** Get; throws when the asset is not loaded. */
    public <T> T a(String file, Class<T> type) {
        Object asset = loaded.get(file);
        if (asset == null) {
            throw new b.b.a.w.g("Asset not loaded: " + file);
        }
        return type.cast(asset);
    }

    /** Load with parameters (the filters mean nothing here). */
    public <T> void a(String file, Class<T> type, AssetLoaderParameters<T> parameters) {
        b(file, type);
    }

    /** Load: queues the asset unless it is loaded or queued. */
    public void b(String file, Class<?> type) {
        if (loaded.containsKey(file) || queue.containsKey(file)) {
            return;
        }
        if (queue.isEmpty()) {
            queuedCount = loadedCount = 0;
        }
        queue.put(file, type);
        queuedCount++;
    }

    /** Is loaded. */
    public boolean d(String file) {
        return loaded.containsKey(file);
    }

    /** Unload. */
    public void e(String file) {
        loaded.remove(file);
        queue.remove(file);
    }

    /** Finish loading: loads everything queued. */
    public void l() {
        while (!o()) {
        }
    }

    /** Update: loads the next queued asset; true when nothing is left queued. */
    public boolean o() {
        if (!queue.isEmpty()) {
            String file = queue.keySet().iterator().next();
            Object asset = load(file, queue.get(file));
            queue.remove(file);
            loaded.put(file, asset);
            loadedCount++;
        }
        return queue.isEmpty();
    }

    /** Progress 0..1 of the assets queued since the queue was last empty. */
    public float m() {
        return queuedCount == 0 ? 1 : Math.min(1, (float) loadedCount / queuedCount);
    }

    private static b.b.a.o.a.h file(String path) {
        return new b.b.a.o.a.h(((b.b.a.o.a.i) a.d.b.a_2.i_3).c, path, b.b.a.c_2.a_2.Internal);
    }

    private static Object load(String path, Class<?> type) {
        if (type == b.b.a.q.q.n.class) {
            String dir = path.substring(0, path.lastIndexOf('/') + 1);
            return new b.b.a.q.q.n(file(path).readString(), page -> new b.b.a.q.k(file(dir + page).readBytes()));
        }
        if (type == b.b.a.q.q.c_2.class) {
            return new b.b.a.q.q.c_2(file(path).readBytes());
        }
        if (type == b.b.a.q.k.class) {
            return new b.b.a.q.k(file(path).readBytes());
        }
        file(path).readBytes();
        if (type == b.b.a.n.a_2.class) {
            return new b.b.a.n.a_2(path);
        }
        if (type == b.b.a.n.b_2.class) {
            return new b.b.a.n.b_2(path);
        }
        throw new b.b.a.w.g("No loader for " + type.getName() + ": " + path);
    }
}
