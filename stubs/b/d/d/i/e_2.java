// Stand-in for the Firebase Realtime Database's reference (shrunk name b.d.d.i.e): a path in the
// in-process database of h_2.
package b.d.d.i;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
    private final h_2 database;
    private final String path;

    e_2(h_2 database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The child at the given relative path. */
    public e_2 a(String child) {
        return new e_2(database, path + "/" + child);
    }

    /** Stores the value at this path, replacing what was there. */
    @SuppressWarnings("unchecked")
    public void a(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            node.put(keys[keys.length - 1], value);
        }
    }

    /** Hands the listener a snapshot of this node on the main thread. */
    public void a(final q listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new a_2(read()));
            }
        });
    }

    private Object read() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return copy(node);
        }
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
