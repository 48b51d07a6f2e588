package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;

/**
 * Each get() builds a new DayViewModel. Both repositories are taken from their providers at call
 * time.
 */
public final class DayViewModelFactory implements l.a.a_2 {

    public final l.a.a_2<SSchoolRepo> repoProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;

    public DayViewModelFactory(l.a.a_2<SSchoolRepo> repoProvider, l.a.a_2<ProfileRepo> profileRepoProvider) {
        this.repoProvider = repoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public Object get() {
        return new DayViewModel(repoProvider.get(), profileRepoProvider.get());
    }
}
