package app.sschool.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.SingleLiveEvent
import app.ui.fontsize.FontSizePreferences
import app.profile.repo.ProfileRepo
import d.a.a.a.h.v0.sschool.SSDayData
import d.a.a.a.h.v0.sschool.SSLessonJsData
import d.a.a.a.h.v0.sschool.SelectionHighlightingData
import d.a.a.a.h.v0.sschool.SelectionNotesData
import d.a.a.a.h.v0.sschool.SelectionTbData
import app.sschool.repo.SSchoolRepo
import app.annotation.Note
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress
import ralleno.esd.ssplus.core.textsettings.FontSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Exposes one day's content, state, highlights, notes counts and progress as LiveData, and tracks
 * font size changes.
 */
class SSchoolDayViewModel(
    private val dayRepository: SSchoolRepo,
    private val textSettings: FontSizePreferences,
    private val profileRepository: ProfileRepo
) : ViewModel() {

    private val dayLiveData = MutableLiveData<SSLessonJsData>()
    val day: LiveData<SSLessonJsData> = dayLiveData

    private val dayStateLiveData = MutableLiveData<SSDayData>()
    val dayState: LiveData<SSDayData> = dayStateLiveData

    private val progressDaysLiveData =
        MutableLiveData<List<DayWithProgress>>()
    val progressDays: LiveData<List<DayWithProgress>> = progressDaysLiveData

    private val flagLiveData = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = flagLiveData

    private val highlightsLiveData = MutableLiveData<List<SelectionHighlightingData>>()
    val highlights: LiveData<List<SelectionHighlightingData>> = highlightsLiveData

    private val notesCountLiveData = MutableLiveData<List<SelectionNotesData>>()
    val notesCount: LiveData<List<SelectionNotesData>> = notesCountLiveData

    private val dayEventLiveData = SingleLiveEvent<SelectionTbData>()
    val dayEvent: LiveData<SelectionTbData> = dayEventLiveData

    private val messageEventLiveData = SingleLiveEvent<Int>()
    val messageEvent: LiveData<Int> = messageEventLiveData

    private val lessonLiveData = MutableLiveData<SSchoolLesson>()
    val lesson: LiveData<SSchoolLesson> = lessonLiveData

    private val fontSizeEventLiveData = SingleLiveEvent<FontSize>()
    val fontSizeEvent: LiveData<FontSize> = fontSizeEventLiveData

    /**
     * Kept as a field so that onCleared removes the same listener instance that init added.
     */
    private val textSettingsListener: (() -> Unit) = {
        fontSizeEventLiveData.value = textSettings.fontSize2
    }

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String> = titleLiveData

    var currentDayId: String? = null
    var commentaryFlag: Boolean? = null

    init {
        textSettings.addSubscriber(textSettingsListener)
    }

    override fun onCleared() {
        super.onCleared()
        textSettings.removeSubscriber(textSettingsListener)
    }

    fun onDayChanged(dayId: String) = viewModelScope.launch(Dispatchers.IO) {
        // Records the id already in dayState, not the incoming dayId. dayState must be set before
        // this is called or the !! throws.
        currentDayId = dayStateLiveData.value!!.day.id
        val day = dayRepository.getDay(dayId)
        // Progress is refreshed only once the day info job has finished
        fetchDayInfo(dayId).invokeOnCompletion { updateDayProgress(day) }
        // These jobs run concurrently with each other and are not awaited, so their LiveData may
        // update in any order.
        fetchHighlights(dayId)
        fetchNotesCount(dayId)
        fetchDayContent(dayId)
        val simplified = profileRepository.getProfileSettingsApi().isSSSimplifiedEnabled
        // commentaryFlag must be assigned before onDayChanged runs or the !! throws. postValue is
        // used because this runs on the IO dispatcher.
        dayStateLiveData.postValue(SSDayData(day, simplified, commentaryFlag!!))
    }

    fun fetchHighlights(dayId: String) = viewModelScope.launch {
        try {
            val highlights = withContext(Dispatchers.IO) {
                profileRepository.getSSchoolApi().highlights.getHighlightsByDayId(dayId)
            }
            highlightsLiveData.postValue(highlights.map { SelectionHighlightingData.fromHighlight(it) })
        } catch (e: Throwable) {
            Timber.d(e, "Unable to fetch highlights")
            messageEventLiveData.postValue(R.string.ss_unable_to_fetch_highlights)
        }
    }

    fun fetchNotesCount(dayId: String) = viewModelScope.launch {
        try {
            val notes = withContext(Dispatchers.IO) { dayRepository.getNotesByDayId(dayId) }
            val notesData = mutableListOf<SelectionNotesData>()
            // A linked map keeps selections in first-seen order. Notes on selections A, B, A give
            // [A with count 2, B with count 1].
            val notesMap = linkedMapOf<String, MutableList<Note>>()
            notes.forEach { note ->
                notesMap.getOrPut(note.textSelection.selectionId) { mutableListOf() }
                    .add(note)
            }
            // Index and length come from the first note of each group. With no notes, an empty
            // list is posted.
            notesMap.forEach { (_, value) ->
                val textSelection = value[0].textSelection
                notesData.add(
                    SelectionNotesData(
                        textSelection.selectionId,
                        value.size,
                        textSelection.index,
                        textSelection.length
                    )
                )
            }
            notesCountLiveData.postValue(notesData)
        } catch (e: Throwable) {
            Timber.d(e, "Unable to fetch notes count")
            messageEventLiveData.postValue(R.string.sschool_unable_to_fetch_notes)
        }
    }


    private fun fetchDayContent(dayId: String) = viewModelScope.launch {
        BookmarkFetchTask(this@SSchoolDayViewModel, dayId)
    }

    private fun updateDayProgress(day: SSchoolDay) = viewModelScope.launch {
        FetchWeekDaysCoroutine(this@SSchoolDayViewModel, day)
    }

    private fun fetchDayInfo(dayId: String) = viewModelScope.launch {
        MarkDayCompletedContinuation(this@SSchoolDayViewModel, dayId)
    }

    /**
     * True only when a day id has been recorded and the current day state is a commentary day.
     */
    fun isCommentaryAvailable(): Boolean {
        val day = dayStateLiveData.value?.day
        return currentDayId != null && day != null
                && day.isCommentary
    }

    fun navigateToSSDayList(dayId: String) = viewModelScope.launch {
        // Both repository calls run on the IO dispatcher, and only the resulting lesson is posted.
        lessonLiveData.postValue(withContext(Dispatchers.IO) {
            dayRepository.getLessonByDay(dayRepository.getDay(dayId))
        })
    }
}
