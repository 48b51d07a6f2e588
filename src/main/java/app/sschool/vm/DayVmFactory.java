/*
 * Creates a fresh SSchoolDayViewModel on every get call from three providers: the school
 * repository, the font-size preferences held as apiProvider, and the profile repository, passed in
 * that constructor order.
 */
package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.ui.fontsize.FontSizePreferences;

public final class DayVmFactory implements javax.inject.Provider {

    public final javax.inject.Provider<SSchoolRepo> repoProvider;
    public final javax.inject.Provider<FontSizePreferences> apiProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;

    public DayVmFactory(javax.inject.Provider<SSchoolRepo> repoProvider, javax.inject.Provider<FontSizePreferences> apiProvider, javax.inject.Provider<ProfileRepo> profileRepoProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public Object get() {
        // The three providers are resolved left to right on each call, and the view model is never
        // reused.
        return new SSchoolDayViewModel(repoProvider.get(), apiProvider.get(), profileRepoProvider.get());
    }
}
