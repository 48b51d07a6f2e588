/*
 * Creates a new ReadingsListViewModel on each get call, reading one value from each of five
 * providers in constructor-parameter order. Because that constructor subscribes a font-size
 * listener, every instance handed out carries its own subscription until its onCleared runs.
 */
package app.readings.days;

import app.bible.BibleRepo;
import app.i18n.DateFormatting;
import app.ui.fontsize.FontSizePreferences;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

public final class ReadingsListViewModel_Factory
implements javax.inject.Provider {
    public final javax.inject.Provider<DateFormatting> dateHelperProvider;
    public final javax.inject.Provider<ReadingsRepo> readingsRepoProvider;
    public final javax.inject.Provider<FontSizePreferences> textSettingsProvider;
    public final javax.inject.Provider<BibleRepo> bibleRepoProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;

    @Override
    public Object get() {
        // A null from any provider makes the constructor's parameter check throw, naming that
        // parameter, before any stream or subscription is created.
        return new ReadingsListViewModel(this.dateHelperProvider.get(), this.readingsRepoProvider.get(), this.textSettingsProvider.get(), this.bibleRepoProvider.get(), this.profileRepoProvider.get());
    }

    public ReadingsListViewModel_Factory(javax.inject.Provider<DateFormatting> dateHelperProvider, javax.inject.Provider<ReadingsRepo> readingsRepoProvider, javax.inject.Provider<FontSizePreferences> textSettingsProvider, javax.inject.Provider<BibleRepo> bibleRepoProvider, javax.inject.Provider<ProfileRepo> profileRepoProvider) {
        this.dateHelperProvider = dateHelperProvider;
        this.readingsRepoProvider = readingsRepoProvider;
        this.textSettingsProvider = textSettingsProvider;
        this.bibleRepoProvider = bibleRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }
}
