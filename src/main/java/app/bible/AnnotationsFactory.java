package app.bible;

/**
 * Combines the three annotation APIs into one BibleFavoritesRepo. Arguments stay in notes,
 * highlights, bookmarks order to match the BibleFavoritesRepo constructor.
 */
public final class AnnotationsFactory implements l.a.a_2 {
  private final l.a.a_2<BibleFavoritesRepo.BibleNoteApi> notesProvider;

  private final l.a.a_2<BibleFavoritesRepo.BibleHighlightApi> highlightsProvider;

  private final l.a.a_2<BibleFavoritesRepo.BibleBookmarksApi> bookmarksProvider;

  public AnnotationsFactory(l.a.a_2<BibleFavoritesRepo.BibleNoteApi> notesProvider,
      l.a.a_2<BibleFavoritesRepo.BibleHighlightApi> highlightsProvider,
      l.a.a_2<BibleFavoritesRepo.BibleBookmarksApi> bookmarksProvider) {
    this.notesProvider = notesProvider;
    this.highlightsProvider = highlightsProvider;
    this.bookmarksProvider = bookmarksProvider;
  }

  public static AnnotationsFactory create(l.a.a_2<BibleFavoritesRepo.BibleNoteApi> notesProvider,
      l.a.a_2<BibleFavoritesRepo.BibleHighlightApi> highlightsProvider,
      l.a.a_2<BibleFavoritesRepo.BibleBookmarksApi> bookmarksProvider) {
    return new AnnotationsFactory(notesProvider, highlightsProvider, bookmarksProvider);
  }

  public static BibleFavoritesRepo newInstance(BibleFavoritesRepo.BibleNoteApi notes,
      BibleFavoritesRepo.BibleHighlightApi highlights,
      BibleFavoritesRepo.BibleBookmarksApi bookmarks) {
    return new BibleFavoritesRepo(notes, highlights, bookmarks);
  }

  /**
   * All three providers are resolved on every call. So each get() yields a separate repo over
   * whatever instances they hand back.
   */
  @Override
  public BibleFavoritesRepo get() {
    return newInstance(notesProvider.get(), highlightsProvider.get(), bookmarksProvider.get());
  }
}
