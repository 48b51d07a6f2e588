/*
 * Room database exposing seven DAOs, handed out as one lazily built instance per process through
 * Companion.getInstance.
 */
package ralleno.esd.ssplus.components.sschool.repo;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.sschool.dao.DayBookmarkDao;
import app.sschool.dao.GuideDao;
import app.sschool.dao.SSDayCompletedDao;
import app.sschool.dao.SSchoolDayDao;
import app.sschool.dao.SSchoolHighlightDao;
import app.sschool.dao.SSchoolLessonDao;
import app.sschool.dao.TextNoteDao;

public abstract class SSchoolRoomDb extends RoomDatabase {
    private static final String DB_NAME = "sschool.sqlite3";
    public static final int DB_VERSION = 5;
    /**
     * Shared by every getInstance call; it is read and written only inside that synchronized
     * method.
     */
    private static SSchoolRoomDb instance;
    /**
     * The only holder, since its constructor is private, so getInstance always locks this one
     * object.
     */
    public static final InstanceHolder Companion = new InstanceHolder();

    public abstract GuideDao guideDao();

    public abstract SSchoolLessonDao lessonDao();

    public abstract SSchoolDayDao dayDao();

    public abstract SSDayCompletedDao completedDayDao();

    public abstract DayBookmarkDao bookmarkDayDao();

    public abstract SSchoolHighlightDao highlightDao();

    public abstract TextNoteDao noteDao();

    public static final class InstanceHolder {
        private InstanceHolder() {}

        /**
         * The first caller's application context builds the database, so it never references an
         * Activity; later contexts are ignored.
         */
        public synchronized SSchoolRoomDb getInstance(Context context) {

            if (instance == null) {
                // Builds the Room database for this class under DB_NAME
                instance = Room
                    .databaseBuilder(context.getApplicationContext(), SSchoolRoomDb.class, DB_NAME)
                    .build();
            }

            return instance;
        }
    }
}
