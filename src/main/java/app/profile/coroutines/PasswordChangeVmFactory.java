package app.profile.coroutines;

import app.profile.repo.ProfileRepo;

import l.a.a_2;

/**
 * Each get() returns a new view model wrapping the profile repo from its provider.
 */
public final class PasswordChangeVmFactory implements a_2<PasswordChangeVm> {
    public final a_2<ProfileRepo> profileRepoProvider;

    public PasswordChangeVmFactory(a_2<ProfileRepo> profileRepoProvider) {
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public PasswordChangeVm get() {
        return new PasswordChangeVm(this.profileRepoProvider.get());
    }
}
