// Stand-in for Firebase's component container (not served): holds the host's components; c(type) gives those of a type.
package b.d.d.g;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class e_2 {
    private final List<Object> components;

    public e_2(Object... components) {
        this.components = List.of(components);
    }

    /** Every held component that is a {@code type}, in the order given, each once. */
    public <T> Set<T> c(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                set.add(type.cast(component));
            }
        }
        return set;
    }
}
