/*
 * Injection provider for the change-password view model: every get() call draws a ProfileRepo from
 * the repository provider and builds a new ChangePasswordViewModel around it, so no instance is
 * kept between calls.
 */
package app.startup.password;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.changePassword.ChangePasswordViewModel;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Provider {
    public final Provider<ProfileRepo> repositoryProvider;

    public ChangePasswordViewModel_Factory(Provider<ProfileRepo> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        ProfileRepo profileRepo = this.repositoryProvider.get();
        return new ChangePasswordViewModel(profileRepo);
    }
}
