// Stand-in for PowerMenu's menu-adapter type (shrunk name b.e.a.e) that MenuItemAdapter implements.
package b.e.a;

public interface e_2 {
}
