package app.profile.coroutines;

import app.profile.repo.ProfileRepo;

import l.a.a_2;

/**
 * Each get() builds a new ProfileVm over the profile repo from its provider.
 */
public final class ProfileSummaryVmFactory implements a_2<ProfileVm> {
    public final a_2<ProfileRepo> profileRepoProvider;

    public ProfileSummaryVmFactory(a_2<ProfileRepo> profileRepoProvider) {
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public ProfileVm get() {
        return new ProfileVm(this.profileRepoProvider.get());
    }
}
