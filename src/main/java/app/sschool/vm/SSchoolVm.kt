/*
 * Holds guides and today's school day for the UI, reading both from a repository. Guides are
 * downloaded only when the repository has none: the list and then each guide's content are stored
 * on the IO dispatcher before the full stored list is posted. A failed download is logged and
 * triggers dispatchLatest on the refresh event.
 */
package app.sschool.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.i18n.SingleLiveEvent
import app.profile.repo.ProfileRepo
import app.sschool.repo.SSchoolRepo
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import java.time.DayOfWeek
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SSchoolVm(
  val repo: SSchoolRepo,
  profileRepo: ProfileRepo
) : ViewModel() {
  val guides = MutableLiveData<List<Guide>>()
  val refreshEvent = SingleLiveEvent<Void>()
  val messageEvent = SingleLiveEvent<String>()
  val messageData: LiveData<String> = messageEvent

  suspend fun refreshGuides() {
    // Because loadGuides catches its own exceptions, posting still runs after a failed download
    // and publishes whatever the repository holds.
    if (!repo.hasGuides()) loadGuides()
    guides.postValue(repo.getAllGuides())
  }

  suspend fun loadTodayDay(): SSchoolDay? {
    val day = repo.getTodayContent()
    val now = OffsetDateTime.now()
    // on Saturday before 16:00 the day of one week earlier is returned
    return if (day?.date != null && now.dayOfWeek == DayOfWeek.SATURDAY && now.hour < 16) {
      // The lookup key is one week before the current instant, in epoch milliseconds, not derived
      // from the fetched day's date.
      repo.getDayByDate(OffsetDateTime.now().minusWeeks(1).toInstant().toEpochMilli())
    } else day
  }

  suspend fun loadGuides() {
    try {
      withContext(Dispatchers.IO) {
        val guideList = repo.loadGuideData()
        repo.insertGuidesData(guideList)
        guideList.forEach { guide ->
          val guideContent = repo.loadGuideContent(guide.id)
          repo.insertGuideContent(guideContent)
        }
      }
    } catch (ex: Exception) {
      timber.log.Timber.e(ex)
      refreshEvent.dispatchLatest()
    }
  }
}
