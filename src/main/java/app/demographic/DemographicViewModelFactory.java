package app.demographic;

import app.i18n2.I18n;
import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;

import java.io.File;

public final class DemographicViewModelFactory implements l.a.a_2 {
    public final l.a.a_2<I18n> preferencesProvider;
    public final l.a.a_2<File> fileProvider;
    public final l.a.a_2<ProfileRepo> repositoryProvider;

    public DemographicViewModelFactory(l.a.a_2<File> aVar, l.a.a_2<ProfileRepo> aVar2, l.a.a_2<I18n> aVar3) {
        this.fileProvider = aVar;
        this.repositoryProvider = aVar2;
        this.preferencesProvider = aVar3;
    }

    @Override // l.a.a_2
    public Object get() {
        // Builds a new view model on each get and asks every provider again. The constructor takes
        // file, repo, then I18n, which is not the field order.
        return new DemographicViewModel(this.fileProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
