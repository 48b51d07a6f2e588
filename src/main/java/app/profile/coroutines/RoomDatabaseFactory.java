package app.profile.coroutines;

import android.content.Context;

import ralleno.esd.ssplus.components.profile.repo.ProfileRoomDb;

import l.a.a_2;

public final class RoomDatabaseFactory implements a_2<ProfileRoomDb> {
    public final AppModule module;
    public final a_2<Context> contextProvider;

    public RoomDatabaseFactory(AppModule appModule, a_2<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public ProfileRoomDb get() {
        Context context = this.contextProvider.get();
        // The name profile.db selects the file; changing it opens different storage and leaves
        // existing data behind.
        h.y.p_2 database = h.w.a_2.d(context, ProfileRoomDb.class, "profile.db").b();
        return (ProfileRoomDb) database;
    }
}
