/*
 * Builds a BibleFavoritesRepo from three parts: the note API, the highlight API and the bookmark
 * API. Each part comes from its own Provider, which is stored at construction and resolved only
 * when get() runs. Every get() therefore asks all three providers again and constructs a new
 * repository; whether the parts are shared depends on what those providers return.
 */
package app.bible;

import javax.inject.Provider;

public final class AnnotationsFactory implements Provider<BibleFavoritesRepo> {
  private final Provider<BibleFavoritesRepo.BibleNoteApi> notesProvider;

  private final Provider<BibleFavoritesRepo.BibleHighlightApi> highlightsProvider;

  private final Provider<BibleFavoritesRepo.BibleBookmarksApi> bookmarksProvider;

  public AnnotationsFactory(Provider<BibleFavoritesRepo.BibleNoteApi> notesProvider,
      Provider<BibleFavoritesRepo.BibleHighlightApi> highlightsProvider,
      Provider<BibleFavoritesRepo.BibleBookmarksApi> bookmarksProvider) {
    this.notesProvider = notesProvider;
    this.highlightsProvider = highlightsProvider;
    this.bookmarksProvider = bookmarksProvider;
  }

  public static AnnotationsFactory create(Provider<BibleFavoritesRepo.BibleNoteApi> notesProvider,
      Provider<BibleFavoritesRepo.BibleHighlightApi> highlightsProvider,
      Provider<BibleFavoritesRepo.BibleBookmarksApi> bookmarksProvider) {
    return new AnnotationsFactory(notesProvider, highlightsProvider, bookmarksProvider);
  }

  /**
   * Static path for callers that already hold the three parts. get() routes through it, so both
   * paths build the repository with the same argument order.
   */
  public static BibleFavoritesRepo newInstance(BibleFavoritesRepo.BibleNoteApi notes,
      BibleFavoritesRepo.BibleHighlightApi highlights,
      BibleFavoritesRepo.BibleBookmarksApi bookmarks) {
    return new BibleFavoritesRepo(notes, highlights, bookmarks);
  }

  @Override
  public BibleFavoritesRepo get() {
    return newInstance(notesProvider.get(), highlightsProvider.get(), bookmarksProvider.get());
  }
}
