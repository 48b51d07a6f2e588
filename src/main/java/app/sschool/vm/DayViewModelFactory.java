/*
 * Builds a new DayViewModel on each get call, asking the school repository provider first and then
 * the profile repository provider.
 */
package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;

public final class DayViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<SSchoolRepo> repoProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;

    public DayViewModelFactory(javax.inject.Provider<SSchoolRepo> repoProvider, javax.inject.Provider<ProfileRepo> profileRepoProvider) {
        this.repoProvider = repoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public Object get() {
        // A null from either provider is rejected by the DayViewModel constructor's checks.
        return new DayViewModel(repoProvider.get(), profileRepoProvider.get());
    }
}
