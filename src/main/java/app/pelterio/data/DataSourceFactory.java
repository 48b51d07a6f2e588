package app.pelterio.data;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;
import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

/**
 * Builds a new progress repository on each get(), reading both databases from their providers at
 * call time.
 */
public final class DataSourceFactory implements l.a.a_2 {
  private final l.a.a_2<GalteTraRoomDb> dbProvider;

  private final l.a.a_2<BibleRoomDb> bibleDbProvider;

  public DataSourceFactory(l.a.a_2<GalteTraRoomDb> dbProvider,
      l.a.a_2<BibleRoomDb> bibleDbProvider) {
    this.dbProvider = dbProvider;
    this.bibleDbProvider = bibleDbProvider;
  }

  @Override
  public PelteRioProgressRepo get() {
    return newInstance(dbProvider.get(), bibleDbProvider.get());
  }

  public static DataSourceFactory create(l.a.a_2<GalteTraRoomDb> dbProvider,
      l.a.a_2<BibleRoomDb> bibleDbProvider) {
    return new DataSourceFactory(dbProvider, bibleDbProvider);
  }

  /**
   * The plans database comes first and the Bible database second, matching the constructor.
   */
  public static PelteRioProgressRepo newInstance(GalteTraRoomDb db, BibleRoomDb bibleDb) {
    return new PelteRioProgressRepo(db, bibleDb);
  }
}
