/*
 * Posts a guide's lesson list to the lesson view model; load returns immediately, running the
 * query in its own new IO scope.
 */
package app.sschool.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LessonListGuideLoader(
    private val lessonListVm: LessonViewModel,
    private val guideId: String,
) {
    fun load() {
        CoroutineScope(Dispatchers.IO).launch {
            val lessons = lessonListVm.repo.getLessonList(guideId)
            lessonListVm.lessons.postValue(lessons)
        }
    }
}
