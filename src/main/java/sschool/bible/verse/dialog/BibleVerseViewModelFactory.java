/*
 * Acts as the javax.inject Provider for SSchoolBibleVerseVm. It holds provider references rather
 * than values, so both dependencies are resolved only when get() is called.
 */
package sschool.bible.verse.dialog;

import app.bible.BibleRepo;
import app.ui.fontsize.FontSizePreferences;

import javax.inject.Provider;

/**
 * Creates a new SSchoolBibleVerseVm on each get(), taking font size preferences and the Bible
 * repository from their providers at that moment.
 */
public final class BibleVerseViewModelFactory implements Provider<SSchoolBibleVerseVm> {
  private final Provider<FontSizePreferences> textSettingsProvider;

  private final Provider<BibleRepo> bibleRepoProvider;

  public BibleVerseViewModelFactory(Provider<FontSizePreferences> textSettingsProvider,
      Provider<BibleRepo> bibleRepoProvider) {
    this.textSettingsProvider = textSettingsProvider;
    this.bibleRepoProvider = bibleRepoProvider;
  }

  /**
   * Works the same as the constructor.
   */
  public static BibleVerseViewModelFactory create(Provider<FontSizePreferences> textSettingsProvider,
      Provider<BibleRepo> bibleRepoProvider) {
    return new BibleVerseViewModelFactory(textSettingsProvider, bibleRepoProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies; get() also goes
   * through it, so construction lives in one place.
   */
  public static SSchoolBibleVerseVm newInstance(FontSizePreferences textSettings,
      BibleRepo bibleRepo) {
    return new SSchoolBibleVerseVm(textSettings, bibleRepo);
  }

  @Override
  public SSchoolBibleVerseVm get() {
    return newInstance(textSettingsProvider.get(), bibleRepoProvider.get());
  }
}
