// Stand-in for the Firebase component type that AppRegistrar's provider provides (not served).
package b.d.d.f.b;

public interface a_2 {
}
