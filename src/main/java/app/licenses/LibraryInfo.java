/*
 * Interface with no methods, implemented by LibraryVersionInfo.
 */
package app.licenses;

public interface LibraryInfo {
}
