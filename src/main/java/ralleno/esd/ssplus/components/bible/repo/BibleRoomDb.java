/*
 * Room database for Bible content that exposes one DAO per table group through abstract getters
 * Room implements. A single process-wide instance is created lazily through the Companion provider
 * with double-checked locking. Callers get DAOs from the instance that getInstance returns.
 */
package ralleno.esd.ssplus.components.bible.repo;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.dao.BibleNoteDao;
import app.bible.dao.BibleVisitDayDao;
import app.bible.dao.BookDao;
import app.bible.dao.BookmarkDao;
import app.bible.dao.ChapterDao;
import app.bible.dao.VerseDao;
import app.bible.dao.VerseNoteDao;
import app.bible.dao.VersionDao;

public abstract class BibleRoomDb extends RoomDatabase {

    public abstract ChapterDao chapterDao();

    public abstract VerseDao verseDao();

    public abstract VersionDao versionDao();

    public abstract VerseNoteDao highlightDao();

    public abstract BibleVisitDayDao bibleVisitDayDao();

    public abstract BookDao bookDao();

    public abstract BibleNoteDao noteDao();

    public abstract BookmarkDao bookmarkDao();

    /**
     * Volatile so a thread reading it outside the lock sees a fully built database, not a partly
     * published reference.
     */
    private static volatile BibleRoomDb INSTANCE;

    public static final InstanceProvider Companion = new InstanceProvider();
    /**
     * The constructor is private and the only instance is Companion, so synchronizing on this acts
     * as one global lock.
     */
    public static final class InstanceProvider {

        private InstanceProvider() {}
        /**
         * Obtains the BibleRoomDb instance
         *
         * @param context context used to build the database
         * @return BibleRoomDb
         */
        public final BibleRoomDb getInstance(final Context context) {
            // Reading the volatile field once into a local avoids a second read that could see a
            // different value.
            BibleRoomDb tempInstance = INSTANCE;
            if (tempInstance != null) {
                return tempInstance;
            }

            synchronized (this) {
                // Re-check inside the lock: two threads can both pass the first check, and only
                // the first to enter should build.
                if (INSTANCE != null) {
                    return INSTANCE;
                }
                RoomDatabase db = Room.databaseBuilder(
                    context,
                    BibleRoomDb.class,
                    "bible_content_db"
                ).build();
                BibleRoomDb instance = (BibleRoomDb) db;

                // Set before returning, so later callers take the fast path at the top without
                // locking.
                BibleRoomDb.INSTANCE = instance;
                return instance;
            }
        }

    }

}
