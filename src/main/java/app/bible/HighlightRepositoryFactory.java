/*
 * Supplies the highlight API of BibleFavoritesRepo, built over the whole Room database rather than
 * a single DAO. The database provider is resolved inside get(), and each call constructs a new API
 * instance.
 */
package app.bible;

import javax.inject.Provider;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

public final class HighlightRepositoryFactory implements Provider<BibleFavoritesRepo.BibleHighlightApi> {
  private final Provider<BibleRoomDb> dbProvider;

  public HighlightRepositoryFactory(Provider<BibleRoomDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static HighlightRepositoryFactory create(Provider<BibleRoomDb> dbProvider) {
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
