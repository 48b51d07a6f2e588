/*
 * Provider that, on each get, takes a Context from contextProvider and asks
 * BibleRoomDb.Companion.getInstance for the database. It throws a NullPointerException if the
 * module is null or getInstance returns null. Whether repeated calls share one database is up to
 * getInstance.
 */
package app.bible.viewmodel;

import android.content.Context;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BibleModule_BibleRoomDbFactory implements Provider<BibleRoomDb> {
  public final BibleModule module;

  public final Provider<Context> contextProvider;

  public BibleModule_BibleRoomDbFactory(BibleModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleRoomDb get() {
    BibleModule instance = module;
    Context context = contextProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(context, "context");
    BibleRoomDb bibleRoomDb = BibleRoomDb.Companion.getInstance(context);
    Objects.requireNonNull(bibleRoomDb, "Cannot return null from a non-@Nullable @Provides method");
    return bibleRoomDb;
  }
}
