/*
 * Declares the Room database behind the readings store, with one abstract accessor per DAO. A
 * single process-wide instance is built lazily by Companion.getInstance and returned again on
 * every later call, so all callers share one connection pool.
 */
package ralleno.esd.ssplus.components.readings.repo;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reading.dao.ReadingDao;
import app.reading.dao.ReadingDayBookmarkDao;
import app.reading.dao.ReadingDayCompletedDao;
import app.reading.dao.ReadingDayDao;

public abstract class ReadingsRoomDb extends RoomDatabase {
    private static final String DB_NAME = "readings.sqlite3";
    public static final int DB_VERSION = 4;
    /**
     * Shared by every caller; it is read and written only inside the synchronized getInstance, so
     * the check-then-build there cannot run twice.
     */
    private static ReadingsRoomDb instance;
    public static final InstanceHolder Companion = new InstanceHolder();

    public abstract ReadingDao readingDao();

    public abstract ReadingDayDao readingDayDao();

    public abstract ReadingDayBookmarkDao readingDayBookmarkDao();

    public abstract ReadingDayCompletedDao readingDayCompletedDao();

    public static final class InstanceHolder {
        private InstanceHolder() {}

        /**
         * Synchronized on the holder so two threads racing on the first call cannot each build a
         * database. The application context is used so the cached instance never keeps an activity
         * alive.
         */
        public synchronized ReadingsRoomDb getInstance(Context context) {

            if (instance == null) {
                // Builds the Room database for this class under DB_NAME
                instance = (ReadingsRoomDb) Room
                    .databaseBuilder(context.getApplicationContext(), ReadingsRoomDb.class, DB_NAME)
                    .build();
            }

            return instance;
        }
    }
}
