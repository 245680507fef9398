// Stand-in for Fabric's task priority (not served); k asks for HIGH.
package d.a.a.a.p.c;

public enum f_2 {
    HIGH
}
