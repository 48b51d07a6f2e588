package app.sschool.vm;

import android.content.Context;

import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;

import java.util.Objects;

public final class RoomDbProvider implements l.a.a_2 {

    public final SSchoolModule module;
    public final l.a.a_2<Context> contextProvider;

    public RoomDbProvider(SSchoolModule module, l.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        Context context = contextProvider.get();
        Objects.requireNonNull(instance);
        m.r.c.j_2.e(context, "context");
        // The database comes from SSchoolRoomDb.Companion.getInstance, not from this method.
        // Whether calls share one instance is decided there. A null result fails on the next line.
        SSchoolRoomDb provideRoomDb = SSchoolRoomDb.Companion.getInstance(context);
        Objects.requireNonNull(provideRoomDb, "Cannot return null from a non-@Nullable @Provides method");
        return provideRoomDb;
    }
}
