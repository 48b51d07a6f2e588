package app.bible.viewmodel;

import app.profile.repo.ProfileRepo;
import app.bible.BibleRepo;
import app.ui.fontsize.FontSizePreferences;

import l.a.a_2;

/**
 * Holds providers, not values, so each get draws fresh dependencies.
 */
public final class BibleViewModel_Factory implements a_2<BibleViewModel> {
  public final a_2<BibleRepo> bibleRepositoryProvider;

  public final a_2<FontSizePreferences> appPreferencesProvider;

  public final a_2<ProfileRepo> profileRepositoryProvider;

  public BibleViewModel_Factory(a_2<BibleRepo> bibleRepositoryProvider,
      a_2<FontSizePreferences> appPreferencesProvider,
      a_2<ProfileRepo> profileRepositoryProvider) {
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
