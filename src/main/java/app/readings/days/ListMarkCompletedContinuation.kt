/*
 * Marks a day completed through listMarkCompletedUpdate on the IO dispatcher; a failure is logged
 * and its error message id is posted to mutableProgress.
 */
package app.readings.days

import ralleno.esd.bag.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CalendarViewModel.listMarkCompletedContinuation(dayId: String) {
    runCatching {
        withContext(Dispatchers.IO) { listMarkCompletedUpdate(dayId) }
    }.onFailure { Timber.d(it, "Unable to mark day as completed") }
        .onFailure { mutableProgress.value = R.string.reading_error_unable_to_mark_day_as_completed }
}
