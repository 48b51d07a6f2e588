package sschool.bible.verse.dialog;

import app.bible.BibleRepo;
import app.ui.fontsize.FontSizePreferences;

import javax.inject.Provider;

/**
 * Creates a new BibleVerseViewModel on each get(), taking font size preferences and the Bible
 * repository from their providers at that moment.
 */
public final class BibleVerseViewModelFactory implements Provider<BibleVerseViewModel> {
  private final Provider<FontSizePreferences> textSettingsProvider;

  private final Provider<BibleRepo> bibleRepoProvider;

  public BibleVerseViewModelFactory(Provider<FontSizePreferences> textSettingsProvider,
      Provider<BibleRepo> bibleRepoProvider) {
    this.textSettingsProvider = textSettingsProvider;
    this.bibleRepoProvider = bibleRepoProvider;
  }

  public static BibleVerseViewModelFactory create(Provider<FontSizePreferences> textSettingsProvider,
      Provider<BibleRepo> bibleRepoProvider) {
    return new BibleVerseViewModelFactory(textSettingsProvider, bibleRepoProvider);
  }

  /**
   * Builds the view model from ready instances, without going through providers.
   */
  public static BibleVerseViewModel newInstance(FontSizePreferences textSettings,
      BibleRepo bibleRepo) {
    return new BibleVerseViewModel(textSettings, bibleRepo);
  }

  @Override
  public BibleVerseViewModel get() {
    return newInstance(textSettingsProvider.get(), bibleRepoProvider.get());
  }
}
