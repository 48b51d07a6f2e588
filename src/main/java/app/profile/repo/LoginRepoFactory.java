/*
 * Builds LoginRepo instances for dependency injection by holding one provider per dependency and,
 * on each get call, pulling a value from every provider and passing them to the LoginRepo
 * constructor through newInstance. Nothing is cached here, so every get returns a newly
 * constructed repository; whether its dependencies are shared objects depends on the providers
 * passed in.
 */
package app.profile.repo;

import app.profile.network.ProfileApi;
import app.auth.storage.AuthPreferences;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

public final class LoginRepoFactory implements Provider {
    private final Provider<AvatarApi> avatarApiServiceProvider;
    private final Provider<ProfileApi> backOfficeApiServiceProvider;
    private final Provider<FirebaseAuth> firebaseAuthProvider;
    private final Provider<AuthPreferences> profilePreferencesProvider;

    /**
     * The parameter order (auth, profile API, avatar API, preferences) differs from the field
     * declaration order; create and newInstance use this same order, so callers must match it.
     */
    public LoginRepoFactory(Provider<FirebaseAuth> firebaseAuthProvider, Provider<ProfileApi> backOfficeApiServiceProvider, Provider<AvatarApi> avatarApiServiceProvider, Provider<AuthPreferences> profilePreferencesProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.backOfficeApiServiceProvider = backOfficeApiServiceProvider;
        this.avatarApiServiceProvider = avatarApiServiceProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
    }

    public static LoginRepoFactory create(Provider<FirebaseAuth> firebaseAuthProvider, Provider<ProfileApi> backOfficeApiServiceProvider, Provider<AvatarApi> avatarApiServiceProvider, Provider<AuthPreferences> profilePreferencesProvider) {
        return new LoginRepoFactory(firebaseAuthProvider, backOfficeApiServiceProvider, avatarApiServiceProvider, profilePreferencesProvider);
    }

    /**
     * Lets callers build a LoginRepo straight from ready values, bypassing the providers.
     */
    public static LoginRepo newInstance(FirebaseAuth firebaseAuth, ProfileApi profileApi, AvatarApi avatarApi, AuthPreferences authPreferences) {
        return new LoginRepo(firebaseAuth, profileApi, avatarApi, authPreferences);
    }

    @Override
    public LoginRepo get() {
        return newInstance(this.firebaseAuthProvider.get(), this.backOfficeApiServiceProvider.get(), this.avatarApiServiceProvider.get(), this.profilePreferencesProvider.get());
    }
}
