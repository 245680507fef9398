/*
 * Turns a set of library entries into one text string at construction and keeps a reference to the
 * registry. joinVersions writes "name/version" for each entry, separated by single spaces, in the
 * set's iteration order.
 */
package app.licenses;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements LibraryInfo {
  public final LibraryVersionRegistry registry;
  public final String libraryVersions;

  public LibraryVersionInfo(Set<LibraryId> libraries, LibraryVersionRegistry registry) {
    this.libraryVersions = joinVersions(libraries);
    this.registry = registry;
  }

  /**
   * Example: entries ("a","1") and ("b","2") give "a/1 b/2", with no trailing space. An empty set
   * gives an empty string. Each element is cast to LibraryVersion.
   */
  public static String joinVersions(Set<LibraryId> set) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryId> it = set.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      LibraryId libraryId = it.next();
      sb.append(((LibraryVersion) libraryId).libraryName);
      sb.append('/');
      sb.append(((LibraryVersion) libraryId).version);
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
