/*
 * Creates a new ProfileVm on each get call, passing it the ProfileRepo the provider returns at
 * that moment.
 */
package app.profile.coroutines;

import app.profile.repo.ProfileRepo;

import javax.inject.Provider;

public final class ProfileSummaryVmFactory implements Provider<ProfileVm> {
    public final Provider<ProfileRepo> profileRepoProvider;

    public ProfileSummaryVmFactory(Provider<ProfileRepo> profileRepoProvider) {
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public ProfileVm get() {
        return new ProfileVm(this.profileRepoProvider.get());
    }
}
