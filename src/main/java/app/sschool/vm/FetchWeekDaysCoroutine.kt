/*
 * Loads a lesson's days on the IO dispatcher, maps each to a day with progress and posts the list
 * to the view model.
 */
package app.sschool.vm

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// State captured by the coroutine that fetches the days of the lesson's week.
class FetchWeekDaysCoroutine(val vm: SSchoolDayViewModel, val day: SSchoolDay)

suspend fun FetchWeekDaysCoroutine.run() {
  try {
    val weekDays = withContext(Dispatchers.IO) { vm.dayRepository.getDayList(day.lessonId) }.map { it.toDayWithProgress() }
    vm.progressDaysData.postValue(weekDays)
  } catch (e: Throwable) {
    // Any throwable is logged and turned into a string-resource message instead of propagating.
    timber.log.Timber.d(e, "Unable to fetch week days")
    vm.messageEventData.postValue(R.string.common_unable_to_fetch_day_list)
  }
}
