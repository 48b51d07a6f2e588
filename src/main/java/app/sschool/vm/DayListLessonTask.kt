/*
 * Loads a lesson's days off the main thread, converts each to a day-with-progress value and posts
 * the list to the guide view model.
 */
package app.sschool.vm

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DayListLessonTask(
    private val dayListVm: GuideViewModel,
    private val lessonId: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The day list passes through two collection helpers before being mapped
            val dayList = dayListVm.repo.getDayList(lessonId).toMutableList().sorted()
            dayListVm.days.postValue(dayList
                .map(SSDayWithProgress::toDayWithProgress))
        }
    }
}
