/*
 * Supplies the day DAO for injection: each get call takes the Room database from dbProvider,
 * checks that both the module and the database are non-null, and returns db.dayDao().
 */
package app.sschool.vm;

import app.sschool.dao.SSchoolDayDao;
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DayDaoProvider implements Provider {

    public final SSchoolModule module;
    public final Provider<SSchoolRoomDb> dbProvider;

    public DayDaoProvider(SSchoolModule module, Provider<SSchoolRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        SSchoolRoomDb db = dbProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(db, "db");
        SSchoolDayDao provideDayDao = db.dayDao();
        // A null DAO fails here with a NullPointerException carrying this message, so callers
        // never receive null.
        Objects.requireNonNull(provideDayDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideDayDao;
    }
}
