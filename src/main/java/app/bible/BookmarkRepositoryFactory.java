/*
 * Supplies the bookmark API of BibleFavoritesRepo, built over a BookmarkDao. The DAO is resolved
 * from its provider only when get() runs, and each call constructs a new API instance around it.
 */
package app.bible;

import javax.inject.Provider;

import app.bible.dao.BookmarkDao;

public final class BookmarkRepositoryFactory implements Provider<BibleFavoritesRepo.BibleBookmarksApi> {
  private final Provider<BookmarkDao> daoProvider;

  public BookmarkRepositoryFactory(Provider<BookmarkDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static BookmarkRepositoryFactory create(Provider<BookmarkDao> daoProvider) {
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
