// Stand-in for Firebase's lazy provider of a component (not served); the callers only pass it on.
package b.d.d.p;

public interface a_2<T> {
}
