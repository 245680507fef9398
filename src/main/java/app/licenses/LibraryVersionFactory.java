package app.licenses;

import b.d.d.g.i;

public final class LibraryVersionFactory implements i {
  /**
   * The factory holds no state, so one shared instance serves every call.
   */
  public static final LibraryVersionFactory instance = new LibraryVersionFactory();

  @Override
  public Object a(b.d.d.g.e_2 container) {
    return new LibraryVersionInfo(container.c(LibraryId.class), LibraryVersionRegistry.getInstance());
  }
}
