/*
 * Creates a new AppBenefitsViewModel on every get call. The profile repository is fetched from the
 * wrapped provider each time, so the view model gets whatever instance that provider returns.
 */
package startup.appbenefits.di;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.appBenefits.AppBenefitsViewModel;

import javax.inject.Provider;

public final class AppBenefitsViewModelProvider implements Provider {

    public final Provider<ProfileRepo> repositoryProvider;

    public AppBenefitsViewModelProvider(Provider<ProfileRepo> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ProfileRepo repository = repositoryProvider.get();
        return new AppBenefitsViewModel(repository);
    }
}
