// Stand-in for the ads SDK's initialisation listener.
package b.d.b.b.a.q;

public interface c_2 {
    void a(b_2 status);
}
