package app.bible;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

/**
 * Same shape as the highlight factory: each get() wraps the current BibleRoomDb in a new
 * BibleNoteApi, and no instance is kept.
 */
public final class NoteRepositoryFactory implements l.a.a_2 {
  private final l.a.a_2<BibleRoomDb> dbProvider;

  public NoteRepositoryFactory(l.a.a_2<BibleRoomDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static NoteRepositoryFactory create(l.a.a_2<BibleRoomDb> dbProvider) {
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
