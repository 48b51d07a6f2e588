package ralleno.esd.ssplus.components.feed.repo

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.feed.repo.dao.ReviewDao

/**
 * Room database of the feed's review posts; ReviewsRoomDb_Impl supplies the DAO.
 */
abstract class ReviewsRoomDb : RoomDatabase() {

    abstract fun reviewsDao(): ReviewDao

    companion object {
        const val DB_NAME = "reviews.db"
        const val DB_VERSION = 1

        @Volatile
        private var instance: ReviewsRoomDb? = null

        /** One database per process, built on the application context. */
        fun getInstance(context: Context): ReviewsRoomDb =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, ReviewsRoomDb::class.java, DB_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
