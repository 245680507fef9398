/*
 * Process-wide holder of a set of library entries, created lazily on first access.
 */
package app.licenses;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
  /**
   * volatile, so a thread that sees a non-null instance also sees a fully constructed object.
   */
  public static volatile LibraryVersionRegistry instance;
  public final Set<LibraryId> libraryVersions = new HashSet<>();

  /**
   * Returns a read-only view that stays backed by the live set. The lock covers only creating the
   * view, not later iteration.
   */
  public final Set<LibraryId> getLibraryVersions() {
    synchronized (this.libraryVersions) {
      return Collections.unmodifiableSet(this.libraryVersions);
    }
  }

  /**
   * Double-checked creation: the second null check inside the lock stops two threads from each
   * building an instance.
   */
  public static LibraryVersionRegistry getInstance() {
    LibraryVersionRegistry libraryVersionRegistry = instance;
    if (libraryVersionRegistry == null) {
      synchronized (LibraryVersionRegistry.class) {
        libraryVersionRegistry = instance;
        if (libraryVersionRegistry == null) {
          libraryVersionRegistry = new LibraryVersionRegistry();
          instance = libraryVersionRegistry;
        }
      }
    }
    return libraryVersionRegistry;
  }

  public LibraryVersionRegistry() {
  }
}
