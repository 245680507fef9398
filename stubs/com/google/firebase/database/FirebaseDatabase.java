// Stand-in for the Firebase Realtime Database, which is not served: a small
// in-process database. Values are kept in one tree of maps for as long as the process lives.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /**
     * Held only in process memory; Firebase syncs it with the server.
     */
    final Map<String, Object> root = new LinkedHashMap<>();

    /** The database. */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** A reference to the node at the slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
