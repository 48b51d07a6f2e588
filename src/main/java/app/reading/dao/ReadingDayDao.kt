/*
 * Reading days belong to a reading and are looked up by id, by date or by date range. The
 * WithProgress queries return a day paired with its completion state, and dates are passed as
 * String.
 */
package app.reading.dao

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayWithProgress
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType

/**
 * Every method is a suspend function.
 */
interface ReadingDayDao {
	
	suspend fun insertList(days: List<ReadingDay>)
	
	suspend fun deleteByReadingId(readingId: String)
	
	/**
	 * The result is null when the reading has no day with that date.
	 */
	suspend fun getByDate(readingId: String, date: String): ReadingDay?
	
	suspend fun get(id: String): ReadingDay?
	
	suspend fun getNullable(id: String): ReadingDay?
	
	suspend fun deleteById(id: String)
	
	suspend fun getReadingDayList(readingId: String): List<ReadingDay>
	
	suspend fun getListByDateRange(readingId: String,
								from: String, 
								to: String): List<ReadingDay>
	
	/**
	 * Takes the same range arguments as getListByDateRange, but each day comes with its progress.
	 */
	suspend fun getListWithProgress(readingId: String,
								from: String, 
								to: String): List<ReadingDayWithProgress>

	/**
	 * Selects by reading type rather than reading id, and may return null.
	 */
	suspend fun getTodayWithProgress(type: ReadingType): ReadingDayWithProgress?
	
	suspend fun getWithProgress(id: String): ReadingDayWithProgress?
	
	suspend fun getTotalCompletedDaysCount(): Int
	
}
