/*
 * Supplies WelcomeViewModel instances for injection by wrapping a ProfileRepo provider.
 */
package app.startup.welcome;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel;

import javax.inject.Provider;

public final class WelcomeViewModelFactory implements Provider<WelcomeViewModel> {
    public final Provider<ProfileRepo> provider;

    public WelcomeViewModelFactory(final Provider<ProfileRepo> profileRepo) {
        this.provider = profileRepo;
    }

    @Override
    public final WelcomeViewModel get() {
        // Fetched on every get() rather than at construction, so each new view model receives what
        // the provider returns at that moment.
        final ProfileRepo profileRepo = this.provider.get();

        return new WelcomeViewModel(profileRepo);
    }
}
