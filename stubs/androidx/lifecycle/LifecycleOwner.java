// Stand-in for AndroidX's LifecycleOwner: the screens hand themselves to PowerMenu as one. Nothing
// calls a member of it.
package androidx.lifecycle;

/**
 * AndroidX's interface declares getLifecycle(); this stub declares nothing.
 */
public interface LifecycleOwner {
}
