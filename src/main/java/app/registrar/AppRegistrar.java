/*
 * Class whose constructor takes a FirebaseApp and a provider and stores neither in any field.
 */
package app.registrar;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

import java.util.HashMap;

public class AppRegistrar {
    public AppRegistrar(FirebaseApp app, Provider<b.d.d.f.b.a_2> provider) {
        new HashMap<>();
    }
}
