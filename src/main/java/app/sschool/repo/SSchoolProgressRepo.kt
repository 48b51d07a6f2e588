/*
 * Tracks a user's per-day state: completion, bookmarks, highlights and notes, plus day content,
 * each through its own small store over one DAO of SSchoolRoomDb. The outer repository only holds
 * the six stores and adds bookmark helpers. Completion and bookmarks are kept as the presence of a
 * row keyed by day id, so checking a flag is a lookup and clearing it is a delete. Listing
 * bookmarks reads the bookmarked ids first and then loads each day's content by id.
 */
package app.sschool.repo

import app.learning.progress.UserProgressItem
import app.annotation.Highlight
import app.dayinfo.DayInfo
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress

// progress = SSchoolDayProgress
// bookmarks = Bookmark Store
class SSchoolProgressRepo(
    val progress: SSchoolDayProgress,
    val bookmarks: BookmarkStore,
    val highlights: HighlightStore,
    val notes: NoteStore,
    val todayContent: SSchoolTodayContent,
    val dataContent: DayStore
) {

    /**
     * Completion state lives in completedDayDao; day-and-progress queries and the completed count
     * come from dayDao.
     */
    class SSchoolDayProgress(private val db: SSchoolRoomDb) {
        private val progressDao = db.completedDayDao()

        suspend fun getTotalCompletedDaysCount() : Int  = db.dayDao().getTotalCompletedDaysCount()

        suspend fun getDayWithProgress(dayId: String): SSDayWithProgress? {
            return db.dayDao().getDayWithProgressByDate(dayId)
        }

        suspend fun getTodayWithProgress(): SSDayWithProgress {
            return db.dayDao().getTodayWithProgress()
        }

        /**
         * True only when a completion row exists for the id, so an unknown or never-completed id
         * gives false.
         */
        suspend fun isDayCompleted(dayId: String): Boolean {
            return progressDao.get(dayId) != null
        }

        suspend fun areDayListCompleted(dayIds: List<String>) = progressDao.areCompleted(dayIds)

        /**
         * Looks up the row before inserting, so marking a day complete twice issues only one
         * insert. Clearing deletes without checking first.
         */
        suspend fun setDayCompletion(dayId: String, isCompleted: Boolean) {
            if (isCompleted) {
                if (progressDao.get(dayId) == null) {
                    progressDao.insert(SSDayCompleted(dayId = dayId))
                }
            } else {
                progressDao.delete(dayId)
            }
        }

        suspend fun deleteDayCompletionById(dayId: String) {
            progressDao.delete(dayId)
        }

        fun deleteAllProgress() {
            progressDao.deleteAllProgress()
        }
    }

    /**
     * A bookmark is a row keyed by day id; its presence alone marks the day as bookmarked.
     */
    class BookmarkStore(db: SSchoolRoomDb) {

        private val bookmarkDao = db.bookmarkDayDao()

        suspend fun isDayBookmarked(dayId: String): Boolean {
            return bookmarkDao.get(dayId) != null
        }

        suspend fun getAllBookmarks(): MutableList<String> {
            val ads = bookmarkDao.getAllBookmarks()

            return ads
        }

        suspend fun areDayListBookmarked(dayIds: List<String>) = bookmarkDao.areBookmarked(dayIds)

        /**
         * Unlike setDayCompletion, nothing checks for an existing row here, so a repeated true
         * call reaches insert again.
         */
        fun setDayBookmark(dayId: String, isBookmarked: Boolean) {
            if (isBookmarked) bookmarkDao.insert(SSDayBookmark(dayId = dayId))
            else bookmarkDao.delete(dayId)
        }

        suspend fun deleteBookmarkById(dayId: String) {
            bookmarkDao.delete(dayId)
        }

        suspend fun deleteAllBookmarks() {
            bookmarkDao.deleteAll()
        }
    }

    class HighlightStore(db: SSchoolRoomDb) {
        private val highlightDao = db.highlightDao()

        suspend fun deleteAllHighlights() = highlightDao.deleteAll()
        suspend fun getHighlightsByDayId(dayId: String) = highlightDao.getByDayId(dayId)
        fun addHighlight(highlight: Highlight) = highlightDao.insert(highlight)
        suspend fun updateHighlight(highlight: Highlight) = highlightDao.update(highlight)
        suspend fun deleteHighlight(highlightId: String) = highlightDao.delete(highlightId)
        suspend fun getAllHighlights() = highlightDao.getAll()
        suspend fun getHighlight(highlightId: String) = highlightDao.get(highlightId)
    }

    class NoteStore(db: SSchoolRoomDb) {
        private val notesDao = db.noteDao()

        fun deleteAll() = notesDao.deleteAll()
    }

    class SSchoolTodayContent(db: SSchoolRoomDb) {
        private val contentDao = db.dayDao()

        /**
         * A missing day still returns a DayInfo, with a null title and brief, instead of null.
         */
        suspend fun getToday(): DayInfo {
            val day = contentDao.getToday()
            return DayInfo(day?.title, day?.brief)
        }
    }

    class DayStore(db: SSchoolRoomDb) {
        private val dayDao = db.dayDao()

        suspend fun getDayById(dayId: String) = dayDao.get(dayId)
    }

    /**
     * Removes the same bookmark row that setDayBookmark(dayId, false) would delete.
     */
    suspend fun deleteSSchoolBookmarkById(dayId: String){
        bookmarks.deleteBookmarkById(dayId)
    }

    // Resolves every bookmarked day id into a progress item.
    suspend fun getSSchoolBookmarks(): MutableList<UserProgressItem> {
        // Makes one day lookup per bookmarked id and keeps the order of getAllBookmarks. With no
        // bookmarks the list comes back empty.
        val bookmarkedItems = mutableListOf<UserProgressItem>()
        val ads = bookmarks.getAllBookmarks()
        for (dayId in ads) {
            // The looked-up day is passed to fromSSchoolDay as returned, without a check here.
            val sd = dataContent.getDayById(dayId)
            bookmarkedItems.add(UserProgressItem.fromSSchoolDay(sd))
        }
        return bookmarkedItems
    }
}
