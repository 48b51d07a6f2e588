/*
 * Provides one Room database held in GalteTraRoomDb.INSTANCE, using double-checked locking on the
 * companion object so that concurrent first calls build it only once. The context from
 * contextProvider matters only when the database is built, and later calls ignore it. The module
 * is only null-checked.
 */
package app.pelterio;

import android.content.Context;

import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every get() returns the database stored in GalteTraRoomDb.INSTANCE, creating and storing it on
 * first use.
 */
public final class PlansDatabaseFactory implements Provider {
    public final PelteRioModule module;

    public final Provider<Context> contextProvider;

    public PlansDatabaseFactory(PelteRioModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        PelteRioModule pelteRioModule = module;
        Context context = contextProvider.get();
        Objects.requireNonNull(pelteRioModule);
        Intrinsics.checkNotNullParameter(context, "context");
        GalteTraRoomDb.GalteTraRoomDbCompanion companion = GalteTraRoomDb.Companion;
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlocked read, so once INSTANCE is set, callers return it without taking the lock.
        GalteTraRoomDb instance = GalteTraRoomDb.INSTANCE;
        if (instance == null) {
            // Lazily builds the shared database instance, allowing queries on the main thread
            synchronized (companion) {
                // Re-read under the lock because another thread may have built and stored the
                // database between the first check and getting the lock. Without this, two threads
                // could each build one.
                instance = GalteTraRoomDb.INSTANCE;
                if (instance == null) {
                    RoomDatabase.Builder<GalteTraRoomDb> builder = Room.databaseBuilder(context, GalteTraRoomDb.class, "bible_plan_db");
                    builder.allowMainThreadQueries();
                    RoomDatabase database = builder.build();
                    Intrinsics.checkNotNullExpressionValue(database,
                            "databaseBuilder(\n                    context,\n                    GalteTraRoomDb::class.java,\n                    \"bible_plan_db\"\n                ).allowMainThreadQueries().build()");
                    instance = (GalteTraRoomDb) database;
                    // Stored while the lock is still held, so a thread waiting on the lock finds
                    // it at its re-read.
                    GalteTraRoomDb.INSTANCE = instance;
                }
            }
        }
        return instance;
    }
}
