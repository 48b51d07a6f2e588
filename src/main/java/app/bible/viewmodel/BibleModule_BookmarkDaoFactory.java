package app.bible.viewmodel;

import app.bible.dao.BookmarkDao;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import java.util.Objects;

import l.a.a_2;

public final class BibleModule_BookmarkDaoFactory implements a_2<BookmarkDao> {
  public final BibleModule module;

  public final a_2<BibleRoomDb> dbProvider;

  public BibleModule_BookmarkDaoFactory(BibleModule module, a_2<BibleRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkDao get() {
    BibleModule instance = module;
    BibleRoomDb db = dbProvider.get();
    Objects.requireNonNull(instance);
    m.r.c.j_2.e(db, "db");
    BookmarkDao bookmarkDao = db.bookmarkDao();
    Objects.requireNonNull(bookmarkDao, "Cannot return null from a non-@Nullable @Provides method");
    return bookmarkDao;
  }
}
