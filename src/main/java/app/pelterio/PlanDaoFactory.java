/*
 * Gives out the PlanDao of the Room database. On each get() the database comes from dbProvider,
 * the module and the database are null-checked, and getPlanDao() is returned. A null DAO throws
 * NullPointerException, so the result is never null.
 */
package app.pelterio;

import bible.plan.dao.PlanDao;

import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PlanDaoFactory implements Provider {
    public final PelteRioModule module;

    public final Provider<GalteTraRoomDb> dbProvider;

    public PlanDaoFactory(PelteRioModule module, Provider<GalteTraRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        PelteRioModule pelteRioModule = module;
        GalteTraRoomDb db = dbProvider.get();
        Objects.requireNonNull(pelteRioModule);
        Intrinsics.checkNotNullParameter(db, "db");
        PlanDao planDao = db.getPlanDao();
        Objects.requireNonNull(planDao, "Cannot return null from a non-@Nullable @Provides method");
        return planDao;
    }
}
