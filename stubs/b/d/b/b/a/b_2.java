// Stand-in for the ads SDK's ad listener: d() loaded, a(int) failed to load with an error code;
// the other callbacks (opened, closed, clicked, left) never come from the stand-in.
package b.d.b.b.a;

public interface b_2 {
    void a();

    void a(int errorCode);

    void c();

    void d();

    void e();

    void l();
}
