// Stand-in for the ads SDK's ad request and its builder (d_2.a_2).
package b.d.b.b.a;

public class d_2 {
    /** The request as an ad loader takes it. */
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
