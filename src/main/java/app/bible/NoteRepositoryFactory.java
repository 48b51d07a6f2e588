/*
 * Supplies the note API of BibleFavoritesRepo over the Room database. Like the highlight supplier,
 * it resolves the database only in get() and constructs a new API instance on every call.
 */
package app.bible;

import javax.inject.Provider;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

public final class NoteRepositoryFactory implements Provider<BibleFavoritesRepo.BibleNoteApi> {
  private final Provider<BibleRoomDb> dbProvider;

  public NoteRepositoryFactory(Provider<BibleRoomDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static NoteRepositoryFactory create(Provider<BibleRoomDb> dbProvider) {
    return new NoteRepositoryFactory(dbProvider);
  }

  public static BibleFavoritesRepo.BibleNoteApi newInstance(BibleRoomDb db) {
    return new BibleFavoritesRepo.BibleNoteApi(db);
  }

  @Override
  public BibleFavoritesRepo.BibleNoteApi get() {
    return newInstance(dbProvider.get());
  }
}
