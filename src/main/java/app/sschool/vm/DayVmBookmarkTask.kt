/*
 * Stores a day's bookmark state through the day view model's repository, then refreshes profile
 * learning; both calls run in order on the IO dispatcher.
 */
package app.sschool.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DayVmBookmarkTask(
    private val dayVm: SSchoolDayViewModel,
    private val dayId: String,
    private val bookmarked: Boolean,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            dayVm.dayRepository.setBookmarkState(dayId, bookmarked)
            dayVm.profileRepository.updateProfileLearning()
        }
    }
}
