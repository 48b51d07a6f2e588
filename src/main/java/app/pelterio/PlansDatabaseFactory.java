package app.pelterio;

import android.content.Context;

import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

import h.y.p_2;

import java.util.Objects;

import m.r.c.j_2;

/**
 * Every get() returns the database stored in GalteTraRoomDb.INSTANCE, creating and storing it on
 * first use.
 */
public final class PlansDatabaseFactory implements l.a.a_2 {
    public final PelteRioModule module;

    public final l.a.a_2<Context> contextProvider;

    public PlansDatabaseFactory(PelteRioModule module, l.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        PelteRioModule pelteRioModule = module;
        Context context = contextProvider.get();
        Objects.requireNonNull(pelteRioModule);
        j_2.e(context, "context");
        GalteTraRoomDb.Companion companion = GalteTraRoomDb.Companion;
        j_2.e(context, "context");
        GalteTraRoomDb instance = GalteTraRoomDb.INSTANCE;
        if (instance == null) {
            // Lazily builds the shared database instance, allowing queries on the main thread
            synchronized (companion) {
                // The name bible_plan_db selects the database file, so renaming it opens a
                // different, empty database.
                p_2.a_2 builder = h.w.a_2.d(context, GalteTraRoomDb.class, "bible_plan_db");
                builder.h_3 = true;
                p_2 database = builder.b();
                j_2.d(database,
                        "databaseBuilder(\n                    context,\n                    GalteTraRoomDb::class.java,\n                    \"bible_plan_db\"\n                ).allowMainThreadQueries().build()");
                instance = (GalteTraRoomDb) database;
                // Storing the instance is what lets later calls skip the builder and share one
                // database object.
                GalteTraRoomDb.INSTANCE = instance;
            }
        }
        return instance;
    }
}
