package app.profile.coroutines;

import com.google.firebase.auth.FirebaseAuth;

import l.a.a_2;

public final class FirebaseAuthFactory implements a_2<FirebaseAuth> {
    public final AppModule module;

    public FirebaseAuthFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public FirebaseAuth get() {
        // Returns the shared default FirebaseAuth instance, not a new one per call.
        return FirebaseAuth.getInstance();
    }
}
