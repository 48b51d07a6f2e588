/*
 * Wraps a Room database of readings in four helper classes that the repo exposes as public fields:
 * bookmarks, completion marks, today's content and lookups of days and readings. Bookmarks and
 * completions are stored as rows holding only a day id. The repo joins them to content only when
 * asked, as the bookmark list does by chaining bookmark, day and reading lookups. Each helper gets
 * its DAOs from the shared database once, at construction.
 */
package app.readings.repo

import app.learning.progress.UserProgressItem
import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import readings.day.data.ReadingDayData

class ReadingsProgressRepo(
    val progress: ReadingDayProgress,
    val bookmark: ReadingBookmark,
    val todayContent: ReadingTodayContent,
    val dataContent: ReadingDataSource,
) {

    suspend fun deleteReadingsBookmarkById(readingId: String) = bookmark.delete(readingId)

    /**
     * Walks every bookmarked id, loads its day, then loads the reading that day belongs to, and
     * keeps the item only when that reading's type matches. A bookmark whose day or reading lookup
     * returns null is skipped without error. For example, three bookmarks, where one day is gone
     * and one reading has another type, yield a list of one item.
     */
    suspend fun getReadingsBookmarks(type: ReadingType) = mutableListOf<UserProgressItem>()
        .also { data ->
            bookmark.getAllBookmarks().forEach {
                dataContent.getReadingDayById(it)?.let { d ->
                    dataContent.getReadingDayType(d.readingId)?.let { r ->
                        if (type == r.type) data.add(
                            UserProgressItem.fromReadingDay(d, r.type)
                        )
                    }
                }
            }
        }

    /**
     * A day counts as bookmarked exactly when the DAO finds a row for its id.
     */
    class ReadingBookmark(readingsDb: ReadingsRoomDb) {
        private val readingDayBookmarkDao = readingsDb.readingDayBookmarkDao()

        suspend fun isBookmarked(readingId: String) = readingDayBookmarkDao.get(readingId) != null

        suspend fun areBookmarked(readingsIds: List<String>) =
            readingDayBookmarkDao.areBookmarked(readingsIds)

        suspend fun delete(readingId: String) = readingDayBookmarkDao.delete(readingId)

        fun deleteAll() = readingDayBookmarkDao.deleteAll()

        suspend fun getAllBookmarks() = readingDayBookmarkDao.getAllBookmarks()

        suspend fun insert(readingId: String) =
            readingDayBookmarkDao.insert(ReadingDayBookmark(dayId = readingId))

        /**
         * Maps the flag onto insert or delete, so callers toggling a bookmark need not read its
         * current state first.
         */
        suspend fun setBookmarked(readingId: String, bookmarked: Boolean) =
            if (bookmarked) insert(readingId) else delete(readingId)
    }

    /**
     * Completion is stored one row per completed day, while the today and count queries go through
     * the day DAO.
     */
    class ReadingDayProgress(private val readingsDb: ReadingsRoomDb) {
        private val readingProgressDao = readingsDb.readingDayCompletedDao()

        suspend fun isCompleted(readingId: String) = readingProgressDao.get(readingId) != null

        suspend fun areCompleted(readingsIds: List<String>) =
            readingProgressDao.areCompleted(readingsIds)


        fun deleteAllProgress() = readingProgressDao.deleteAllProgress()

        suspend fun getTodayWithProgress(type: ReadingType) =
            readingsDb.readingDayDao().getTodayWithProgress(type = type)

        suspend fun getTotalCompletedDaysCount() =
            readingsDb.readingDayDao().getTotalCompletedDaysCount()

        suspend fun setCompleted(
            readingId: String,
            completed: Boolean,
        ) {
            when (completed) {
                // Unmarking deletes by id whatever the current state.
                false -> readingProgressDao.delete(readingId)
                // Only insert when the day is not already marked as completed
                true -> if (readingProgressDao.get(readingId) == null) readingProgressDao.insert(
                    ReadingDayCompleted(dayId = readingId)
                )
            }
        }
    }

    class ReadingTodayContent(readingsDb: ReadingsRoomDb) {
        private val readingContentDao = readingsDb.readingDayDao()

        /**
         * Returns null when the query finds no day for this type today. Otherwise it keeps only
         * the title and content, dropping the progress data the query joins in.
         */
        suspend fun getToday(type: ReadingType) =
            readingContentDao.getTodayWithProgress(type)?.let {
                ReadingDayData(
                    title = it.dayData.title,
                    content = it.dayData.content,
                )
            }
    }

    /**
     * Lookups used by the bookmark list: first the day by its id, then the reading by the day's
     * readingId.
     */
    class ReadingDataSource(readingsDb: ReadingsRoomDb) {
        private val readingDayDao = readingsDb.readingDayDao()
        private val readingDao = readingsDb.readingDao()

        suspend fun getReadingDayById(readingId: String) = readingDayDao.get(readingId)

        suspend fun getReadingDayType(readingId: String) = readingDao.get(readingId)
    }

}
