/*
 * Hands out the ContentDao owned by the Room database. Each get() asks dbProvider for the
 * database, checks that the module and the database are non-null, and returns that database's
 * ContentDao. The module is only null-checked, and a null DAO makes get() throw
 * NullPointerException instead of returning null.
 */
package app.pelterio;

import bible.plan.dao.ContentDao;

import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDaoFactory implements Provider {
    public final PelteRioModule module;

    public final Provider<GalteTraRoomDb> dbProvider;

    public ContentDaoFactory(PelteRioModule module, Provider<GalteTraRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        PelteRioModule pelteRioModule = module;
        GalteTraRoomDb db = dbProvider.get();
        Objects.requireNonNull(pelteRioModule);
        Intrinsics.checkNotNullParameter(db, "db");
        ContentDao contentDao = db.getContentDao();
        Objects.requireNonNull(contentDao, "Cannot return null from a non-@Nullable @Provides method");
        return contentDao;
    }
}
