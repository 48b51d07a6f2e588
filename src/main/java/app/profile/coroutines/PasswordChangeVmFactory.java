/*
 * Creates a new PasswordChangeVm on each get call, pulling a ProfileRepo from its provider at that
 * moment, not at construction.
 */
package app.profile.coroutines;

import app.profile.repo.ProfileRepo;

import javax.inject.Provider;

public final class PasswordChangeVmFactory implements Provider<PasswordChangeVm> {
    public final Provider<ProfileRepo> profileRepoProvider;

    public PasswordChangeVmFactory(Provider<ProfileRepo> profileRepoProvider) {
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public PasswordChangeVm get() {
        return new PasswordChangeVm(this.profileRepoProvider.get());
    }
}
