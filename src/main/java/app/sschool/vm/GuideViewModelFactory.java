package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.i18n.DateFormatting;

public final class GuideViewModelFactory implements l.a.a_2 {

    public final l.a.a_2<SSchoolRepo> repoProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;
    public final l.a.a_2<DateFormatting> dateHelperProvider;

    public GuideViewModelFactory(l.a.a_2<SSchoolRepo> repoProvider, l.a.a_2<ProfileRepo> profileRepoProvider, l.a.a_2<DateFormatting> dateHelperProvider) {
        this.repoProvider = repoProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.dateHelperProvider = dateHelperProvider;
    }

    @Override
    public Object get() {
        GuideViewModel instance = new GuideViewModel(repoProvider.get(), profileRepoProvider.get());
        // Assigned right after construction, so instances from this factory have the helper before
        // anyone reads it. A null from the provider would still make getDateHelper throw.
        instance.dateHelper = dateHelperProvider.get();
        return instance;
    }
}
