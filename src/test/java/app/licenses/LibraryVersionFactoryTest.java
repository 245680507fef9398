package app.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import b.d.d.g.e_2;
import org.junit.Test;

public class LibraryVersionFactoryTest {
    @Test
    public void makesInfoFromTheContainersLibrariesAndTheSharedRegistry() {
        e_2 container = new e_2(new LibraryVersion("a", "1.0"), new LibraryVersion("b", "2"));

        LibraryVersionInfo info = (LibraryVersionInfo) LibraryVersionFactory.instance.a(container);

        assertEquals("a/1.0 b/2", info.libraryVersions);
        assertSame(LibraryVersionRegistry.getInstance(), info.registry);
    }
}
