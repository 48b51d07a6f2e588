/*
 * Supplies the guide DAO for injection: each get call takes the Room database from dbProvider,
 * checks that both the module and the database are non-null, and returns db.guideDao().
 */
package app.sschool.vm;

import app.sschool.dao.GuideDao;
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GuideDaoProvider implements Provider {

    public final SSchoolModule module;
    public final Provider<SSchoolRoomDb> dbProvider;

    public GuideDaoProvider(SSchoolModule module, Provider<SSchoolRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        SSchoolRoomDb db = dbProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(db, "db");
        GuideDao provideGuideDao = db.guideDao();
        // A null DAO fails here with a NullPointerException carrying this message, so callers
        // never receive null.
        Objects.requireNonNull(provideGuideDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideGuideDao;
    }
}
