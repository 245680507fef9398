// Stand-in for Firebase's component container (not served): holds the host's components; setOf(type) gives those of a type.
package com.google.firebase.components;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ComponentContainer {
    private final List<Object> components;

    public ComponentContainer(Object... components) {
        this.components = List.of(components);
    }

    /** Every held component that is a {@code type}, in the order given, each once. */
    public <T> Set<T> setOf(Class<T> type) {
        // Picks by instanceof among the given objects; Firebase's ComponentContainer is an
        // interface over registered components.
        Set<T> set = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                set.add(type.cast(component));
            }
        }
        return set;
    }
}
