// Stand-in for Firebase's component factory (not served): makes a component from the container's other components.
package b.d.d.g;

public interface i {
    Object a(e_2 container);
}
