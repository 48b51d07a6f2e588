/*
 * Resolves a day id to its day record and then to that day's reading on the IO dispatcher, and
 * publishes the reading; any failure becomes an error string on the progress value.
 */
package app.readings.days

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun ReadingsListViewModel.fetchReadingByDayId(dayWithProgressId: String) {
    try {
        withContext(Dispatchers.IO) {
            readingByDayId(dayWithProgressId = dayWithProgressId)
        }?.let {
            mutableReading.value = it
        }
    } catch (t: Throwable) {
        Timber.d(t, "Unable to fetch reading by dayId")
        mutableProgress.value = R.string.reading_error_unable_to_fetch_readings
    }
}

/**
 * A missing day throws, but a found day whose reading is absent returns null.
 */
private suspend fun ReadingsListViewModel.readingByDayId(dayWithProgressId: String): Reading? {
    return readingsRepo.getReadingDayWithProgress(readingDayId = dayWithProgressId)
        ?.let { dayWithProgress ->
            return readingsRepo.getReading(dayWithProgress.dayData.readingId)
        }
        ?: throw IllegalArgumentException("Can't find day with dayId=$dayWithProgressId")
}
