/*
 * Publishes the stored readings of one type, filling storage from the remote list first when that
 * type has none. Failures are logged and set an error string on the progress value.
 */
package app.readings.days

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun ReadingsViewModel.fetchReadingList(readingType: ReadingType) {
    try {
        val readings = withContext(Dispatchers.IO) {
            readingsOfType(readingType = readingType)
        }
        mutableReadings.value = readings
    } catch (t: Throwable) {
        Timber.d(t, "Unable to get readings")
        mutableProgress.value = R.string.reading_error_unable_to_fetch_readings
    }
}

// Loads the remote list only when nothing of this type is stored locally yet.
private suspend fun ReadingsViewModel.readingsOfType(readingType: ReadingType): List<Reading> {
    if (readingsRepo.getLocalReadingListByType(readingType).isEmpty()) {
        readingsRepo.fetchReadingList()
    }
    // Re-read after the fetch, so the result always comes from local storage; if the fetch stores
    // nothing of this type, an empty list is published.
    return readingsRepo.getLocalReadingListByType(readingType)
}
