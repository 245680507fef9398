// Stand-in for the Firebase Realtime Database's snapshot: the value of a node when it was read
// (a Map of child keys for a node with children, null for an empty node).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        // Stored objects come back unconverted, unlike Firebase's plain data.
        return value;
    }
}
