/*
 * Provider that builds a new BibleViewModel on every get from the Bible repository, the font-size
 * preferences and the profile repository, pulling each from its provider at that moment. Nothing
 * is cached, so each call gives a separate view model; any sharing must come from the providers or
 * from the caller.
 */
package app.bible.viewmodel;

import app.profile.repo.ProfileRepo;
import app.bible.BibleRepo;
import app.ui.fontsize.FontSizePreferences;

import javax.inject.Provider;

public final class BibleViewModel_Factory implements Provider<BibleViewModel> {
  public final Provider<BibleRepo> bibleRepositoryProvider;

  public final Provider<FontSizePreferences> appPreferencesProvider;

  public final Provider<ProfileRepo> profileRepositoryProvider;

  public BibleViewModel_Factory(Provider<BibleRepo> bibleRepositoryProvider,
      Provider<FontSizePreferences> appPreferencesProvider,
      Provider<ProfileRepo> profileRepositoryProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BibleViewModel get() {
    BibleRepo bibleRepository = bibleRepositoryProvider.get();
    FontSizePreferences appPreferences = appPreferencesProvider.get();
    ProfileRepo profileRepository = profileRepositoryProvider.get();
    return new BibleViewModel(bibleRepository, appPreferences, profileRepository);
  }
}
