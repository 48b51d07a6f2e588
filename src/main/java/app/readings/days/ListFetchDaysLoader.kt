/*
 * Works out the first and last ISO dates of the month held in month, in the reading's year, and
 * returns the stored days in that range, fetching the whole month first when the store is short.
 */
package app.readings.days

import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayWithProgress
import java.util.Calendar
import java.util.GregorianCalendar

suspend fun CalendarViewModel.listFetchDaysLoader(reading: Reading): List<ReadingDayWithProgress> {
    val startDate = GregorianCalendar(reading.year, month, 1)
    val daysInMonth = startDate.getActualMaximum(Calendar.DAY_OF_MONTH)
    val endDate = GregorianCalendar(reading.year, month, daysInMonth)
    val firstDay = dateHelper.isoDateFormat.format(startDate.time)
    val lastDay = dateHelper.isoDateFormat.format(endDate.time)
    val days = readingsRepo.getReadingDayList(
        readingId = reading.id,
        startDate = firstDay,
        endDate = lastDay
    )

    // Fewer days stored than the month has: fetch the whole month, then read it again.
    if (days.size < daysInMonth) {
        // The offset is the zero-based day of the year of the 1st: for March in a non-leap year,
        // DAY_OF_YEAR is 60, so the offset is 59 and the limit is 31.
        readingsRepo.fetchReadingDayList(
            readingId = reading.id,
            offset = startDate.get(Calendar.DAY_OF_YEAR) - 1,
            limit = daysInMonth
        )
    }

    return readingsRepo.getReadingDayList(
        readingId = reading.id,
        startDate = dateHelper.isoDateFormat.format(startDate.time),
        endDate = dateHelper.isoDateFormat.format(endDate.time)
    )
}
