/*
 * Checks only that an AppRegistrar can be built from an app and a provider.
 */
package app.registrar;

import static org.junit.Assert.assertNotNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import org.junit.Test;

public class AppRegistrarTest {
    @Test
    public void madeFromAnAppAndAProvider() {
        assertNotNull(new AppRegistrar(new FirebaseApp(), new Provider<b.d.d.f.b.a_2>() {}));
    }
}
