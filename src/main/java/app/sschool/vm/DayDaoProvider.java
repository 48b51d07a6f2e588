package app.sschool.vm;

import app.sschool.dao.SSchoolDayDao;
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;
import java.util.Objects;

public final class DayDaoProvider implements l.a.a_2 {

    public final SSchoolModule module;
    public final l.a.a_2<SSchoolRoomDb> dbProvider;

    public DayDaoProvider(SSchoolModule module, l.a.a_2<SSchoolRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        SSchoolRoomDb db = dbProvider.get();
        Objects.requireNonNull(instance);
        m.r.c.j_2.e(db, "db");
        SSchoolDayDao provideDayDao = db.dayDao();
        // If the database returns a null day DAO, the call fails here with this message. The null
        // is never handed on to whoever asked for it.
        Objects.requireNonNull(provideDayDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideDayDao;
    }
}
