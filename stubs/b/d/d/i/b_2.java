// Stand-in for the Firebase Realtime Database's error; the in-process database raises none.
package b.d.d.i;

public class b_2 {
}
