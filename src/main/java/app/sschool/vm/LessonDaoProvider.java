/*
 * Supplies the lesson DAO for injection: each get call takes the Room database from dbProvider,
 * checks that both the module and the database are non-null, and returns db.lessonDao().
 */
package app.sschool.vm;

import app.sschool.dao.SSchoolLessonDao;
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LessonDaoProvider implements Provider {

    public final SSchoolModule module;
    public final Provider<SSchoolRoomDb> dbProvider;

    public LessonDaoProvider(SSchoolModule module, Provider<SSchoolRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        SSchoolModule instance = module;
        SSchoolRoomDb db = dbProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(db, "db");
        SSchoolLessonDao provideLessonDao = db.lessonDao();
        // A null DAO fails here with a NullPointerException carrying this message, so callers
        // never receive null.
        Objects.requireNonNull(provideLessonDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideLessonDao;
    }
}
