// Stand-in for AndroidX's LifecycleOwner (shrunk name a.m.h): the screens hand themselves to
// PowerMenu as one. Nothing calls a member of it.
package a.m;

public interface h_2 {
}
