package app.sschool.dao

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark

/**
 * Day bookmarks; insert and delete block the calling thread, the other methods are suspend
 * functions (the shape DayBookmarkDaoImpl implements and the Kotlin callers use).
 */
interface DayBookmarkDao {

    fun insert(dayBookmark: SSDayBookmark)

    suspend fun get(dayId: String): SSDayBookmark?

    fun delete(dayId: String)

    suspend fun deleteAll()

    suspend fun getAllBookmarks(): MutableList<String>

    suspend fun areBookmarked(ids: List<String>): List<String>
}
