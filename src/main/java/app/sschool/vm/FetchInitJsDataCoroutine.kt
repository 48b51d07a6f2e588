package app.sschool.vm

import d.a.a.a.h.v0.sschool.SSDayData
import d.a.a.a.h.v0.sschool.SSLessonJsData

// State captured by the coroutine that fetches the initial JS data of a day.
class FetchInitJsDataCoroutine(val vm: SSchoolDayViewModel, val dayId: String)

suspend fun FetchInitJsDataCoroutine.run() {
  val day = vm.dayRepository.getDay(dayId)
  val lessonDays = vm.dayRepository.getDayListByLessonId(day.lessonId)
  val dayList = lessonDays.sorted().map {
    SSLessonJsData.SSDayJsData(
      it.id,
      if (vm.profileRepository.profileSettingsApi.isSSSimplifiedEnabled) it.simplifiedContent else it.content,
      vm.dayRepository.getHistoryData(it.id),
      it.type
    )
  }

  val navModel = SSLessonJsData(dayId, dayList)
  vm.dayData.postValue(navModel)

  // Decided once: whether any day of the lesson is a commentary
  if (vm.commentaryFlag == null) {
    vm.commentaryFlag = lessonDays.any { it.isCommentary() }
  }
  /**
   * updateDayProgress runs once the job from loadDayFull completes, whether it finished, failed or
   * was cancelled.
   */
  vm.loadDayFull(dayId).invokeOnCompletion { vm.updateDayProgress(day) }
  vm.loadDayContent(dayId)
  /**
   * The !! holds because commentaryFlag was assigned above whenever it was still null.
   */
  vm.dayStateData.postValue(SSDayData(day, vm.profileRepository.profileSettingsApi.isSSSimplifiedEnabled, vm.commentaryFlag!!))
}
