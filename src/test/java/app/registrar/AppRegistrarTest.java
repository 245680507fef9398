package app.registrar;

import static org.junit.Assert.assertNotNull;

import b.d.d.p.a_2;
import com.google.firebase.FirebaseApp;
import org.junit.Test;

public class AppRegistrarTest {
    @Test
    public void madeFromAnAppAndAProvider() {
        assertNotNull(new AppRegistrar(new FirebaseApp(), new a_2<b.d.d.f.b.a_2>() {}));
    }
}
