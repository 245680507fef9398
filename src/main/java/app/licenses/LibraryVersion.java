/*
 * Immutable pair of a library name and a version that rejects nulls and compares by value. equals
 * and hashCode use both fields, so two instances with the same name and version act as one element
 * in a HashSet. toString formats both fields inside "LibraryVersion{...}".
 */
package app.licenses;

public final class LibraryVersion extends LibraryId {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Both arguments are checked, so later hashCode, equals and joinVersions calls never meet a
    // null field.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    } else {
      this.libraryName = libraryName;
      if (version == null) {
        throw new NullPointerException("Null version");
      } else {
        this.version = version;
      }
    }
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
    sb.append(this.libraryName);
    sb.append(", version=");
    sb.append(this.version);
    sb.append("}");
    return sb.toString();
  }

  public final int hashCode() {
    // Combines the two String hashes with the 1000003 multiplier and XOR. Int overflow wraps
    // silently.
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LibraryId) {
      LibraryVersion libraryVersion = (LibraryVersion) obj;
      if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
        return true;
      }
    }
    return false;
  }

}
