/*
 * Loads one reading day off the main thread, adds its verse title and publishes it, then loads
 * that day's week of days under the same parent and publishes them ordered by month, along with
 * the current font size. Any throw in this chain skips the remaining steps and sets an error
 * string resource on the progress value instead.
 */
package app.readings.days

import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun ReadingsListViewModel.fetchDayContentAndWeekDays(dayWithProgress: String) {
    try {
        val dayWithProgress = withContext(Dispatchers.IO) {
            fetchCurrentDay(dayWithProgress)
        }
        mutableDay.value = dayWithProgress

        // A null date throws here, ending in the catch below before the week list is loaded.
        val (firstDayDate, lastDayDate) = dateHelper.getWeekRange(dayWithProgress.date!!)

        val newDayList = withContext(Dispatchers.IO) {
            readingsRepo.getReadingDayList(
                dayWithProgress.parentId,
                firstDayDate,
                lastDayDate
            )
        }
        mutableDays.value = ReadingsListViewModel.orderByMonth(this, newDayList.map {
            it.toDayWithProgress()
        }) as List<DayWithProgress>
        mutableFontSize.value = textSettings.fontSize
    } catch (t: Throwable) {
        Timber.d(t, "Unable to fetch week days")
        mutableProgress.value = R.string.common_unable_to_fetch_day_list
    }
}

/**
 * Throws when the repository has no such day, so the caller reports an error instead of publishing
 * nothing.
 */
private suspend fun ReadingsListViewModel.fetchCurrentDay(dayId: String): DayWithProgress {
    return readingsRepo.getReadingDayWithProgress(readingDayId = dayId)
        ?.let {
            it.toDayWithProgress().apply {
                verseTitle = bibleRepo.getVerseTitle(it.dayData.verseId)
            }
        }
        ?: throw IllegalAccessException("Can't find day with dayId=$dayId")
}
