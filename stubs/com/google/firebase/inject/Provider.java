// Stand-in for Firebase's lazy provider of a component (not served); the callers only pass it on.
package com.google.firebase.inject;

/**
 * No get() here, unlike Firebase's Provider.
 */
public interface Provider<T> {
}
