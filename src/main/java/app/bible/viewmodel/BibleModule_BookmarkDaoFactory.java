/*
 * Provider that, on each get, takes a BibleRoomDb from dbProvider and returns its bookmarkDao. A
 * null module, database or DAO throws at get time, not at construction, so a wiring error shows up
 * on first use.
 */
package app.bible.viewmodel;

import app.bible.dao.BookmarkDao;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BibleModule_BookmarkDaoFactory implements Provider<BookmarkDao> {
  public final BibleModule module;

  public final Provider<BibleRoomDb> dbProvider;

  public BibleModule_BookmarkDaoFactory(BibleModule module, Provider<BibleRoomDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkDao get() {
    BibleModule instance = module;
    BibleRoomDb db = dbProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(db, "db");
    BookmarkDao bookmarkDao = db.bookmarkDao();
    Objects.requireNonNull(bookmarkDao, "Cannot return null from a non-@Nullable @Provides method");
    return bookmarkDao;
  }
}
