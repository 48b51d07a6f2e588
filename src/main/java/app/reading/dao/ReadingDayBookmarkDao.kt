package app.reading.dao

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark

/**
 * DAO of the reading_day_bookmark table. All methods but deleteAll are suspend functions.
 */
interface ReadingDayBookmarkDao {

	suspend fun insert(bookmark: ReadingDayBookmark)

	suspend fun delete(dayId: String)

	suspend fun get(dayId: String): ReadingDayBookmark?

	suspend fun areBookmarked(dayIds: List<String>): List<String>

	/**
	 * Returns the bookmarked day ids.
	 */
	suspend fun getAllBookmarks(): List<String>

	fun deleteAll()

}
