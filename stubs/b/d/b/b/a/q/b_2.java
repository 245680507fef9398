// Stand-in for the ads SDK's initialisation status.
package b.d.b.b.a.q;

public class b_2 {
}
