/*
 * Checks that the library-version factory builds its info from a container holding two libraries,
 * joining them as name/version pairs separated by spaces, and that it uses the shared registry
 * instance.
 */
package app.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.components.ComponentContainer;
import org.junit.Test;

public class LibraryVersionFactoryTest {
    @Test
    public void makesInfoFromTheContainersLibrariesAndTheSharedRegistry() {
        ComponentContainer container = new ComponentContainer(new LibraryVersion("a", "1.0"), new LibraryVersion("b", "2"));

        LibraryVersionInfo info = (LibraryVersionInfo) LibraryVersionFactory.instance.create(container);

        // Pairs keep the container's order: "a" then "b".
        assertEquals("a/1.0 b/2", info.libraryVersions);
        assertSame(LibraryVersionRegistry.getInstance(), info.registry);
    }
}
