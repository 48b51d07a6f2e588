/*
 * Reads one day's bookmark state off the main thread and posts it to the day view model's flag
 * data.
 */
package app.sschool.vm

import ralleno.esd.bag.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BookmarkFetchTask(
    private val dayVm: SSchoolDayViewModel,
    private val dayId: String,
) {
    suspend fun run() {
        try {
            val bookmarked = withContext(Dispatchers.IO) {
                dayVm.dayRepository.isDayBookmarked(dayId)
            }
            dayVm.flagData.postValue(bookmarked)
        } catch (t: Throwable) {
            timber.log.Timber.d(t, "Unable to fetch bookmark")
            dayVm.messageEventData.postValue(R.string.ss_unable_to_fetch_bookmarks)
        }
    }
}
