/*
 * Supplies the Room database on each get call. It takes a Context from contextProvider, checks
 * that the module and context are non-null, and passes the context to
 * SSchoolRoomDb.Companion.getInstance.
 */
package app.sschool.vm;

import android.content.Context;

import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDbProvider implements Provider {

    public final SSchoolModule module;
    public final Provider<Context> contextProvider;

    public RoomDbProvider(SSchoolModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        Context context = contextProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(context, "context");
        SSchoolRoomDb provideRoomDb = SSchoolRoomDb.Companion.getInstance(context);
        // A null database fails here with a NullPointerException carrying this message, before any
        // DAO provider can use it.
        Objects.requireNonNull(provideRoomDb, "Cannot return null from a non-@Nullable @Provides method");
        return provideRoomDb;
    }
}
