package app.readings.days

import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CalendarViewModel.listBookmarkDayContinuation(dayWithProgress: DayWithProgress) {
    runCatching {
        // The flag is flipped before the update because the update sends the object's current
        // value.
        dayWithProgress.bookmarked = !dayWithProgress.bookmarked
        // On a throw, the flag is restored, the error is logged and its message id is placed in
        // mutableProgress.
        withContext(Dispatchers.IO) { listBookmarkDayUpdate(dayWithProgress) }
    }.onFailure { dayWithProgress.bookmarked = !dayWithProgress.bookmarked }
        .onFailure { Timber.d(it, "Unable to bookmark day") }
        .onFailure { mutableProgress.value = R.string.reading_error_unable_to_bookmark_day }
}
