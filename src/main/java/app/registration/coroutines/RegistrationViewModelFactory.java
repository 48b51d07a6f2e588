package app.registration.coroutines;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

public final class RegistrationViewModelFactory implements l.a.a_2 {

    public final l.a.a_2<ProfileRepo> viewModelProvider;

    public RegistrationViewModelFactory(l.a.a_2<ProfileRepo> repoProvider) {
        this.viewModelProvider = repoProvider;
    }

    /**
     * Each call constructs a new view model, taking the repo from the provider at call time rather
     * than at construction.
     */
    @Override // l.a.a_2
    public Object get() {
        return new RegistrationViewModel(this.viewModelProvider.get());
    }
}
