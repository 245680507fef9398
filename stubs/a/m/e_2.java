// Stand-in for AndroidX's Lifecycle (shrunk name a.m.e); PowerMenuConfig names its nested type.
package a.m;

public interface e_2 {
    interface a_2 {
    }
}
