/*
 * Fetches the guide for a lesson on the IO dispatcher and, back on the caller's context, posts it
 * to the guide view model's mutable guide.
 */
package app.sschool.vm

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuideForLessonTask(
    private val dayListVm: GuideViewModel,
    private val lesson: SSchoolLesson,
) {
    suspend fun run() {
        val guide = withContext(Dispatchers.IO) {
            dayListVm.repo.getGuideByLesson(lesson)
        }
        dayListVm.mutableGuide.postValue(guide)
    }
}
