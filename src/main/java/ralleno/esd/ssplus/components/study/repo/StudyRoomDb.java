package ralleno.esd.ssplus.components.study.repo;

import android.content.Context;

import app.study.dao.StudyPlanDao;
import app.core.data.local.study.room.dao.StudyRepository;
import app.study.dao.StudyStartedPlanDao;
import app.study.dao.StudyVerseDao;

import h.y.p_2;

import m.r.c.f;
import m.r.c.j_2;

/**
 * Application-wide holder for the study database file; callers obtain it through
 * Companion.getInstance.
 */
public abstract class StudyRoomDb extends p_2 {

    /**
     * Must equal the 6 passed to the open callback in StudyRoomDb_Impl.
     */
    public static final int DB_VERSION = 6;
    private static final String DB_NAME = "study.sqlite3";

    public abstract StudyVerseDao studyVerseDao();

    public abstract StudyPlanDao studyPlanDao();

    public abstract StudyStartedPlanDao studyStartedPlanDao();

    public abstract StudyRepository studyDao();

    private static StudyRoomDb instance;


    public static final StudyRoomDb.Companion Companion = new StudyRoomDb.Companion((f) null);

    public static final class Companion {
        /**
         * Synchronized so that concurrent first calls build a single instance; later calls return
         * the cached one.
         */
        public final synchronized StudyRoomDb getInstance(Context context) {
            j_2.e(context, "context");
            if (StudyRoomDb.instance == null) {
                // The application context is kept so that the cached database never holds on to a
                // shorter-lived caller context.
                StudyRoomDb.instance = (StudyRoomDb) h.w.a_2.d(context.getApplicationContext(), StudyRoomDb.class, StudyRoomDb.DB_NAME)
                        .b();
            }
            StudyRoomDb db = StudyRoomDb.instance;
            j_2.c(db);
            return db;
        }

        private Companion() {
        }

        public Companion(f marker) {
            this();
        }

    }
}
