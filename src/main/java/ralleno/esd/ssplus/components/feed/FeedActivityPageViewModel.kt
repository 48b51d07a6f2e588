/*
 * Gathers today's four feed readings from FeedRepo, computes a completion percentage and publishes
 * everything to LiveData. requestData makes the repository calls on the IO dispatcher and then
 * switches to Main for the assignments. setReadingVisited marks a reading completed through
 * profileRepo and then calls requestData to refresh. Each MutableLiveData is also exposed through
 * a read-only LiveData getter.
 */
package ralleno.esd.ssplus.components.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.profile.repo.ProfileRepo
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import app.feed.adapter.CongratulationAdapter.CongratulationItem
import app.feed.repo.FeedRepo
import app.feed.model.FeedContent
import app.feed.model.VerseContent
import ralleno.esd.ssplus.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedActivityPageViewModel(val repo: FeedRepo, private val profileRepo: ProfileRepo) : BaseViewModel() {
    val completedCount = MutableLiveData<Int>()
    val completedCountLiveData: LiveData<Int>
        get() = completedCount

    val morningReading = MutableLiveData<FeedContent>()
    val morningReadingLiveData: LiveData<FeedContent>
        get() = morningReading

    val schoolReading = MutableLiveData<FeedContent>()
    val schoolReadingLiveData: LiveData<FeedContent>
        get() = schoolReading

    val bibleReading = MutableLiveData<FeedContent>()
    val bibleReadingLiveData: LiveData<FeedContent>
        get() = bibleReading

    val eveningReading = MutableLiveData<FeedContent>()
    val eveningReadingLiveData: LiveData<FeedContent>
        get() = eveningReading

    val readingVisited = MutableLiveData<FeedContent>()
    val readingVisitedLiveData: LiveData<FeedContent>
        get() = readingVisited

    val errorState = MutableLiveData<VerseContent>()
    val errorStateLiveData: LiveData<VerseContent>
        get() = errorState

    val readingList = MutableLiveData<List<CongratulationItem>>()
    val readingListLiveData: LiveData<List<CongratulationItem>>
        get() = readingList

    fun requestData() {
        viewModelScope.launch(Dispatchers.IO) {

            // A null reading counts as not completed and is published as null.
            val morningReadingData: FeedContent? = repo.getTodayReadings(ReadingType.MORNING)
            val schoolReadingData: FeedContent? = repo.getTodaySSchool()
            val bibleReadingData = repo.getBibleToday()
            val eveningReadingData = repo.getTodayReadings(ReadingType.EVENING)

            // Each of the four completed readings counts for a quarter of the progress
            val completedNumber = listOf(morningReadingData?.isCompleted, schoolReadingData?.isCompleted, bibleReadingData?.isCompleted, eveningReadingData?.isCompleted).filter { it == true }.size * 25

            // LiveData.value may only be set on the main thread, so the results are published from
            // Main.
            withContext(Dispatchers.Main) {
                // The value ranges from 0 to 100. For example, with morning and Bible completed,
                // school not completed and evening null, the count is 2 * 25 = 50.
                completedCount.value = completedNumber
                morningReading.value = morningReadingData
                schoolReading.value = schoolReadingData
                bibleReading.value = bibleReadingData
                eveningReading.value = eveningReadingData
                // The visited reading, the error state and the congratulation list are reset to
                // null on every refresh, so their observers must handle null.
                readingVisited.value = null
                errorState.value = null
                readingList.value = null
            }
        }
    }

    /**
     * requestData starts only after setCompleted returns, so the refresh reads the stored
     * completion.
     */
    fun setReadingVisited(it: FeedContent) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the reading's id is used, and the reading is only ever marked completed, never
            // uncompleted.
            profileRepo.readingsApi.progress.setCompleted(it.id, true)
            // requestData launches its own coroutine, so this coroutine ends without waiting for
            // the refresh.
            requestData()
        }
    }
}
