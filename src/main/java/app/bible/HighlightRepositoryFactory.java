package app.bible;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

/**
 * Each get() resolves the current BibleRoomDb and wraps it in a fresh BibleHighlightApi. No
 * instance is kept between calls.
 */
public final class HighlightRepositoryFactory implements l.a.a_2 {
  private final l.a.a_2<BibleRoomDb> dbProvider;

  public HighlightRepositoryFactory(l.a.a_2<BibleRoomDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static HighlightRepositoryFactory create(l.a.a_2<BibleRoomDb> dbProvider) {
    return new HighlightRepositoryFactory(dbProvider);
  }

  public static BibleFavoritesRepo.BibleHighlightApi newInstance(BibleRoomDb db) {
    return new BibleFavoritesRepo.BibleHighlightApi(db);
  }

  @Override
  public BibleFavoritesRepo.BibleHighlightApi get() {
    return newInstance(dbProvider.get());
  }
}
