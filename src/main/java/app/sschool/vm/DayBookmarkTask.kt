/*
 * Stores a day's bookmark state, then refreshes profile learning data, both on the IO dispatcher;
 * run suspends until both finish and posts nothing.
 */
package app.sschool.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DayBookmarkTask(
    private val dayListVm: GuideViewModel,
    private val dayId: String,
    private val bookmarked: Boolean,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            dayListVm.repo.setBookmarkState(dayId, bookmarked)
            dayListVm.profileRepo.updateProfileLearning()
        }
    }
}
