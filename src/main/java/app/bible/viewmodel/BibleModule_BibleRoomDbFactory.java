package app.bible.viewmodel;

import android.content.Context;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import java.util.Objects;

import l.a.a_2;

public final class BibleModule_BibleRoomDbFactory implements a_2<BibleRoomDb> {
  public final BibleModule module;

  public final a_2<Context> contextProvider;

  public BibleModule_BibleRoomDbFactory(BibleModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleRoomDb get() {
    BibleModule instance = module;
    Context context = contextProvider.get();
    Objects.requireNonNull(instance);
    m.r.c.j_2.e(context, "context");
    BibleRoomDb bibleRoomDb = BibleRoomDb.Companion.getInstance(context);
    Objects.requireNonNull(bibleRoomDb, "Cannot return null from a non-@Nullable @Provides method");
    return bibleRoomDb;
  }
}
