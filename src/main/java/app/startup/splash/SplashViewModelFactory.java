/*
 * Supplies SplashViewModel instances for injection by wrapping a ProfileRepo provider.
 */
package app.startup.splash;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.splash.SplashViewModel;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Provider<SplashViewModel> {
    public final Provider<ProfileRepo> provider;

    public SplashViewModelFactory(final Provider<ProfileRepo> profileRepo) {
        this.provider = profileRepo;
    }

    @Override
    public final SplashViewModel get() {
        // Fetched on every get() rather than at construction, so each new view model receives what
        // the provider returns at that moment.
        final ProfileRepo profileRepo = this.provider.get();

        return new SplashViewModel(profileRepo);
    }
}
