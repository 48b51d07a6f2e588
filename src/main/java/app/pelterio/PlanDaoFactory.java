package app.pelterio;

import app.core.main.components.bibleplan.data.dao.PlanDao;

import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

import java.util.Objects;

import m.r.c.j_2;

/**
 * Each get() asks the provider for the database, then hands out its plan DAO.
 */
public final class PlanDaoFactory implements l.a.a_2 {
    public final PelteRioModule module;

    public final l.a.a_2<GalteTraRoomDb> dbProvider;

    public PlanDaoFactory(PelteRioModule module, l.a.a_2<GalteTraRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        PelteRioModule pelteRioModule = module;
        GalteTraRoomDb db = dbProvider.get();
        // The module is checked but never used, so an absent module still fails here.
        Objects.requireNonNull(pelteRioModule);
        j_2.e(db, "db");
        PlanDao planDao = db.planDao();
        // A null DAO throws here with this message rather than reaching the classes that depend on
        // it.
        Objects.requireNonNull(planDao, "Cannot return null from a non-@Nullable @Provides method");
        return planDao;
    }
}
