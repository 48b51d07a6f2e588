package app.bible;

import app.bible.dao.BookmarkDao;

/**
 * Builds the bookmarks API from a BookmarkDao. Each get() asks the provider for a dao and returns
 * a new API object, with nothing cached here.
 */
public final class BookmarkRepositoryFactory implements l.a.a_2 {
  private final l.a.a_2<BookmarkDao> daoProvider;

  public BookmarkRepositoryFactory(l.a.a_2<BookmarkDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static BookmarkRepositoryFactory create(l.a.a_2<BookmarkDao> daoProvider) {
    return new BookmarkRepositoryFactory(daoProvider);
  }

  public static BibleFavoritesRepo.BibleBookmarksApi newInstance(BookmarkDao dao) {
    return new BibleFavoritesRepo.BibleBookmarksApi(dao);
  }

  @Override
  public BibleFavoritesRepo.BibleBookmarksApi get() {
    return newInstance(daoProvider.get());
  }
}
