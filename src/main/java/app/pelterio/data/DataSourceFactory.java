/*
 * Builds a PelteRioProgressRepo from the plans database and the Bible database. get() requests
 * both from their providers on every call and passes them to newInstance, so each call makes a new
 * repository. create is a static shorthand for the constructor.
 */
package app.pelterio.data;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;
import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

public final class DataSourceFactory implements javax.inject.Provider<PelteRioProgressRepo> {
  private final javax.inject.Provider<GalteTraRoomDb> dbProvider;

  private final javax.inject.Provider<BibleRoomDb> bibleDbProvider;

  public DataSourceFactory(javax.inject.Provider<GalteTraRoomDb> dbProvider,
      javax.inject.Provider<BibleRoomDb> bibleDbProvider) {
    this.dbProvider = dbProvider;
    this.bibleDbProvider = bibleDbProvider;
  }

  @Override
  public PelteRioProgressRepo get() {
    return newInstance(dbProvider.get(), bibleDbProvider.get());
  }

  public static DataSourceFactory create(javax.inject.Provider<GalteTraRoomDb> dbProvider,
      javax.inject.Provider<BibleRoomDb> bibleDbProvider) {
    return new DataSourceFactory(dbProvider, bibleDbProvider);
  }

  /**
   * Argument order matters: the plans database comes first and the Bible database second.
   */
  public static PelteRioProgressRepo newInstance(GalteTraRoomDb db, BibleRoomDb bibleDb) {
    return new PelteRioProgressRepo(db, bibleDb);
  }
}
