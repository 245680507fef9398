package app.registrar;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

public class AppRegistrar {
    public AppRegistrar(FirebaseApp app, b.d.d.p.a_2<b.d.d.f.b.a_2> provider) {
        new HashMap<>();
    }
}
