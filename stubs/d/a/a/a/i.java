// Stand-in for Fabric's kit init callback (not served); l only keeps it.
package d.a.a.a;

public interface i<Result> {
}
