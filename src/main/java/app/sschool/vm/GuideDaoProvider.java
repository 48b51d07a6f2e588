package app.sschool.vm;

import app.sschool.dao.GuideDao;
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;
import java.util.Objects;

public final class GuideDaoProvider implements l.a.a_2 {

    public final SSchoolModule module;
    public final l.a.a_2<SSchoolRoomDb> dbProvider;

    public GuideDaoProvider(SSchoolModule module, l.a.a_2<SSchoolRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        SSchoolRoomDb db = dbProvider.get();
        Objects.requireNonNull(instance);
        m.r.c.j_2.e(db, "db");
        GuideDao provideGuideDao = db.guideDao();
        // The guide DAO comes from the database as it is. A null result stops here instead of
        // being injected.
        Objects.requireNonNull(provideGuideDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideGuideDao;
    }
}
