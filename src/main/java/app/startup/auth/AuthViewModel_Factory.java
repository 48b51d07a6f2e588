/*
 * Injection provider for the auth view model: each get() call asks the repository provider for a
 * ProfileRepo and wraps it in a new AuthViewModel, so no instance is kept here between calls.
 */
package app.startup.auth;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.auth.AuthViewModel;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Provider {
    public final Provider<ProfileRepo> repositoryProvider;

    public AuthViewModel_Factory(Provider<ProfileRepo> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        ProfileRepo profileRepo = this.repositoryProvider.get();
        return new AuthViewModel(profileRepo);
    }
}
