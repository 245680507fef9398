// Stand-in for the Firebase Realtime Database (shrunk name b.d.d.i.h), which is not served: a small
// in-process database. Values are kept in one tree of maps for as long as the process lives.
package b.d.d.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 {
    private static final h_2 instance = new h_2();

    final Map<String, Object> root = new LinkedHashMap<>();

    /** The database. */
    public static h_2 b() {
        return instance;
    }

    /** A reference to the node at the slash-separated path. */
    public e_2 a(String path) {
        return new e_2(this, path);
    }
}
