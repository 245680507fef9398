// Stand-in for PowerMenu's list-adapter type (shrunk name b.e.a.d) that ItemListAdapter implements.
package b.e.a;

public interface d_2<T> {
}
