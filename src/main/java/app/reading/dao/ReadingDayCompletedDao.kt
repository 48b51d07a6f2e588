package app.reading.dao

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted

/**
 * DAO of the reading_progress table, implemented by ReadingProgressDao. All methods but
 * deleteAllProgress are suspend functions.
 */
interface ReadingDayCompletedDao {

	suspend fun insert(dayCompleted: ReadingDayCompleted)

	suspend fun delete(dayId: String)

	suspend fun get(dayId: String): ReadingDayCompleted?

	suspend fun areCompleted(dayIds: List<String>): List<String>

	fun deleteAllProgress()

}
