/*
 * Builds a new DemographicViewModel on every get() call from the File, ProfileRepo and I18n
 * supplied by the three injected providers. Nothing is cached, so each call also calls get() on
 * each provider.
 */
package app.demographic;

import app.i18n2.I18n;
import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;

import java.io.File;

public final class DemographicViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<I18n> preferencesProvider;
    public final javax.inject.Provider<File> fileProvider;
    public final javax.inject.Provider<ProfileRepo> repositoryProvider;

    /**
     * The constructor takes the file, repository and I18n providers in that order, which is not
     * the order the fields are declared in, so callers must pass them in this order.
     */
    public DemographicViewModelFactory(javax.inject.Provider<File> aVar, javax.inject.Provider<ProfileRepo> aVar2, javax.inject.Provider<I18n> aVar3) {
        this.fileProvider = aVar;
        this.repositoryProvider = aVar2;
        this.preferencesProvider = aVar3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new DemographicViewModel(this.fileProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
