// Stand-in for Fabric's unmet-dependency exception (not served): k rethrows it from a kit's start check.
package d.a.a.a.p.c;

public class n extends RuntimeException {
    public n(String message) {
        super(message);
    }
}
