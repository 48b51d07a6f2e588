/*
 * Returns the LabelDao of the Room database. Every get() requests the database from dbProvider,
 * null-checks the module and the database, and reads getLabelDao(). A null DAO ends in
 * NullPointerException rather than a null result, and the module takes no other part.
 */
package app.pelterio;

import bible.plan.dao.LabelDao;

import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LabelDaoFactory implements Provider {
    public final PelteRioModule module;

    public final Provider<GalteTraRoomDb> dbProvider;

    public LabelDaoFactory(PelteRioModule module, Provider<GalteTraRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        PelteRioModule pelteRioModule = module;
        GalteTraRoomDb db = dbProvider.get();
        Objects.requireNonNull(pelteRioModule);
        Intrinsics.checkNotNullParameter(db, "db");
        LabelDao labelDao = db.getLabelDao();
        Objects.requireNonNull(labelDao, "Cannot return null from a non-@Nullable @Provides method");
        return labelDao;
    }
}
