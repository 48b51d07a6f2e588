/*
 * Defines the Room database for study plans, their verses and started plans, with one abstract
 * accessor per DAO type. Callers get a single shared instance through the companion's getInstance.
 * The first call builds the database from the application context under a fixed file name, and
 * every later call returns that same object.
 */
package ralleno.esd.ssplus.components.study.repo;

import android.content.Context;

import app.study.dao.StudyPlanDao;
import app.study.dao.StudyPlanRepository;
import app.study.dao.StudyStartedPlanDao;
import app.study.dao.StudyVerseDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class StudyRoomDb extends RoomDatabase {

    /**
     * Schema version number; the implementation's open helper is created with the same number 6.
     */
    public static final int DB_VERSION = 6;
    private static final String DB_NAME = "study.sqlite3";

    public abstract StudyVerseDao studyVerseDao();

    public abstract StudyPlanDao studyPlanDao();

    public abstract StudyStartedPlanDao studyStartedPlanDao();

    public abstract StudyPlanRepository studyDao();

    /**
     * Holds the shared database; it is written only inside the synchronized getInstance.
     */
    private static StudyRoomDb instance;


    public static final StudyRoomDb.Companion Companion = new StudyRoomDb.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Synchronized so two threads calling at the same moment cannot both see null and each
         * build a database. The application context is passed to the builder rather than the
         * caller's context, so the long-lived singleton is not tied to a short-lived one.
         */
        public final synchronized StudyRoomDb getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (StudyRoomDb.instance == null) {
                StudyRoomDb.instance = (StudyRoomDb) Room.databaseBuilder(context.getApplicationContext(), StudyRoomDb.class, StudyRoomDb.DB_NAME)
                        .build();
            }
            StudyRoomDb db = StudyRoomDb.instance;
            Intrinsics.checkNotNull(db);
            return db;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
