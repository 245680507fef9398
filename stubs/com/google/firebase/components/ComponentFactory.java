// Stand-in for Firebase's component factory (not served): makes a component from the container's other components.
package com.google.firebase.components;

public interface ComponentFactory {
    /**
     * Not generic here, unlike Firebase's ComponentFactory<T>.
     */
    Object create(ComponentContainer container);
}
