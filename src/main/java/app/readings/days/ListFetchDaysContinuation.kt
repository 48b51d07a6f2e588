/*
 * Loads the reading's days for the selected month on the IO dispatcher and publishes them as
 * DayWithProgress values in mutableDays; a failure is logged and an error message id is posted.
 */
package app.readings.days

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CalendarViewModel.listFetchDaysContinuation(reading: Reading) {
    runCatching {
        val days = withContext(Dispatchers.IO) { listFetchDaysLoader(reading) }
        mutableDays.value = days.map { it.toDayWithProgress() }
    }.onFailure { Timber.d(it, "Unable to get reading days") }
        .onFailure { mutableProgress.value = R.string.reading_error_unable_to_fetch_days }
}
