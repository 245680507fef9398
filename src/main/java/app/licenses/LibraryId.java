/*
 * Abstract base type for the library entries collected by the registry.
 */
package app.licenses;

public abstract class LibraryId {
}
