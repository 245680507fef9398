package app.licenses;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Firebase ComponentFactory whose create call builds a LibraryVersionInfo from the container's set
 * of LibraryId entries and the shared registry singleton.
 */
public final class LibraryVersionFactory implements ComponentFactory {
  public static final LibraryVersionFactory instance = new LibraryVersionFactory();

  @Override
  public Object create(ComponentContainer container) {
    return new LibraryVersionInfo(container.setOf(LibraryId.class), LibraryVersionRegistry.getInstance());
  }
}
