/*
 * Provider that, on each get, takes a BibleRoomDb from dbProvider and returns its verseDao. A null
 * module, database or DAO throws at get time rather than at construction.
 */
package app.bible.viewmodel;

import app.bible.dao.VerseDao;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BibleModule_VerseDaoFactory implements Provider<VerseDao> {
  public final BibleModule module;

  public final Provider<BibleRoomDb> dbProvider;

  public BibleModule_VerseDaoFactory(BibleModule module, Provider<BibleRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VerseDao get() {
    BibleModule instance = module;
    BibleRoomDb db = dbProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(db, "db");
    VerseDao verseDao = db.verseDao();
    Objects.requireNonNull(verseDao, "Cannot return null from a non-@Nullable @Provides method");
    return verseDao;
  }
}
