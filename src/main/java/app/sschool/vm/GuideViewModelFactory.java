/*
 * Builds a new GuideViewModel on each get call from the school and profile repositories, then sets
 * its dateHelper from dateHelperProvider.
 */
package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.i18n.DateFormatting;

public final class GuideViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<SSchoolRepo> repoProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;
    public final javax.inject.Provider<DateFormatting> dateHelperProvider;

    public GuideViewModelFactory(javax.inject.Provider<SSchoolRepo> repoProvider, javax.inject.Provider<ProfileRepo> profileRepoProvider, javax.inject.Provider<DateFormatting> dateHelperProvider) {
        this.repoProvider = repoProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.dateHelperProvider = dateHelperProvider;
    }

    @Override
    public Object get() {
        GuideViewModel instance = new GuideViewModel(repoProvider.get(), profileRepoProvider.get());
        // Assignment happens only after the constructor returns, so a getDateHelper call made
        // during construction would throw instead of returning the helper.
        instance.dateHelper = dateHelperProvider.get();
        return instance;
    }
}
