package ralleno.esd.ssplus.components.periodicals.repo

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.periodicals.db.dao.ArticleDao
import app.periodicals.db.dao.IssueDao
import app.periodicals.db.dao.PeriodicalDao

/**
 * Room database of periodicals, their issues and the issues' articles; PeriodicalsRoomDb_Impl
 * supplies the DAOs. Periodical.type is stored through Periodical.TypeConverter.
 */
abstract class PeriodicalsRoomDb : RoomDatabase() {

    abstract fun periodicalDao(): PeriodicalDao

    abstract fun issueDao(): IssueDao

    abstract fun articleDao(): ArticleDao

    companion object {
        const val DB_NAME = "periodicals.db"
        const val DB_VERSION = 1

        @Volatile
        private var instance: PeriodicalsRoomDb? = null

        /** One database per process, built on the application context. */
        fun getInstance(context: Context): PeriodicalsRoomDb =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, PeriodicalsRoomDb::class.java, DB_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
