/*
 * Returns the FirebaseAuth instance for the default Firebase app through FirebaseAuth.getInstance,
 * so every get call yields the same shared object.
 */
package app.profile.coroutines;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

public final class FirebaseAuthFactory implements Provider<FirebaseAuth> {
    public final AppModule module;

    public FirebaseAuthFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public FirebaseAuth get() {
        return FirebaseAuth.getInstance();
    }
}
