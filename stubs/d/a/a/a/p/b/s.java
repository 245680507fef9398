// Stand-in for Fabric's id manager (not served); l only keeps it.
package d.a.a.a.p.b;

public class s {
}
