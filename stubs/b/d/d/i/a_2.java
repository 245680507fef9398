// Stand-in for the Firebase Realtime Database's snapshot: the value of a node when it was read
// (a Map of child keys for a node with children, null for an empty node).
package b.d.d.i;

public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
