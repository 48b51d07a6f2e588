package app.bible.viewmodel;

import app.bible.dao.VerseDao;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import java.util.Objects;

import l.a.a_2;

public final class BibleModule_VerseDaoFactory implements a_2<VerseDao> {
  public final BibleModule module;

  public final a_2<BibleRoomDb> dbProvider;

  public BibleModule_VerseDaoFactory(BibleModule module, a_2<BibleRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VerseDao get() {
    BibleModule instance = module;
    BibleRoomDb db = dbProvider.get();
    Objects.requireNonNull(instance);
    m.r.c.j_2.e(db, "db");
    VerseDao verseDao = db.verseDao();
    Objects.requireNonNull(verseDao, "Cannot return null from a non-@Nullable @Provides method");
    return verseDao;
  }
}
