/*
 * Provider that builds a new RegistrationViewModel on every get() call, passing in the ProfileRepo
 * that the wrapped provider returns at that moment. No instance is cached.
 */
package app.registration.coroutines;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

public final class RegistrationViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<ProfileRepo> viewModelProvider;

    public RegistrationViewModelFactory(javax.inject.Provider<ProfileRepo> repoProvider) {
        this.viewModelProvider = repoProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new RegistrationViewModel(this.viewModelProvider.get());
    }
}
