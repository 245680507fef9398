// Stand-in for the Firebase Realtime Database's value listener: a(a_2) gets the node's snapshot,
// a(b_2) an error.
package b.d.d.i;

public interface q {
    void a(a_2 snapshot);

    void a(b_2 error);
}
