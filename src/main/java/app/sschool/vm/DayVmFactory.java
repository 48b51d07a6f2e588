package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.ui.fontsize.FontSizePreferences;

/**
 * A new SSchoolDayViewModel is built on every get(). All three dependencies are taken from their
 * providers at that moment, not when the factory is constructed.
 */
public final class DayVmFactory implements l.a.a_2 {

    public final l.a.a_2<SSchoolRepo> repoProvider;
    public final l.a.a_2<FontSizePreferences> apiProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;

    public DayVmFactory(l.a.a_2<SSchoolRepo> repoProvider, l.a.a_2<FontSizePreferences> apiProvider, l.a.a_2<ProfileRepo> profileRepoProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public Object get() {
        return new SSchoolDayViewModel(repoProvider.get(), apiProvider.get(), profileRepoProvider.get());
    }
}
