package app.readings.days;

import app.bible.BibleRepo;
import app.i18n.DateFormatting;
import app.ui.fontsize.FontSizePreferences;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

/**
 * Each get() creates a new ReadingsListViewModel. Each instance subscribes to FontSizePreferences
 * and unsubscribes only in onCleared.
 */
public final class ReadingsListViewModel_Factory
implements l.a.a_2 {
    public final l.a.a_2<DateFormatting> dateHelperProvider;
    public final l.a.a_2<ReadingsRepo> readingsRepoProvider;
    public final l.a.a_2<FontSizePreferences> textSettingsProvider;
    public final l.a.a_2<BibleRepo> bibleRepoProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;

    @Override
    public Object get() {
        // All five providers are queried on every call, in constructor parameter order.
        return new ReadingsListViewModel(this.dateHelperProvider.get(), this.readingsRepoProvider.get(), this.textSettingsProvider.get(), this.bibleRepoProvider.get(), this.profileRepoProvider.get());
    }

    public ReadingsListViewModel_Factory(l.a.a_2<DateFormatting> dateHelperProvider, l.a.a_2<ReadingsRepo> readingsRepoProvider, l.a.a_2<FontSizePreferences> textSettingsProvider, l.a.a_2<BibleRepo> bibleRepoProvider, l.a.a_2<ProfileRepo> profileRepoProvider) {
        this.dateHelperProvider = dateHelperProvider;
        this.readingsRepoProvider = readingsRepoProvider;
        this.textSettingsProvider = textSettingsProvider;
        this.bibleRepoProvider = bibleRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }
}
