/*
 * Backs a lesson-day screen by exposing the day's content, state, week progress, bookmark flag,
 * highlights, per-selection note counts and a lesson for navigation as LiveData. One-shot messages
 * and font-size changes are exposed as events. Switching days through onDayChanged starts several
 * independent coroutines, and each one posts into its own LiveData. The font-size subscription is
 * added in init and removed in onCleared. onDayChanged needs dayState and commentaryFlag to be set
 * first.
 */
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

class SSchoolDayViewModel(
    val dayRepository: SSchoolRepo,
    private val textSettings: FontSizePreferences,
    val profileRepository: ProfileRepo
) : ViewModel() {

    /**
     * Each mutable holder is paired with a read-only LiveData view. Coroutines write to the
     * holder, and observers read the view.
     */
    val dayData = MutableLiveData<SSLessonJsData>()
    val day: LiveData<SSLessonJsData> = dayData

    val dayStateData = MutableLiveData<SSDayData>()
    val dayState: LiveData<SSDayData> = dayStateData

    val progressDaysData =
        MutableLiveData<List<DayWithProgress>>()
    val progressDays: LiveData<List<DayWithProgress>> = progressDaysData

    val flagData = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = flagData

    val highlightsData = MutableLiveData<List<SelectionHighlightingData>>()
    val highlights: LiveData<List<SelectionHighlightingData>> = highlightsData

    private val notesCountLiveData = MutableLiveData<List<SelectionNotesData>>()
    val notesCount: LiveData<List<SelectionNotesData>> = notesCountLiveData

    /**
     * These three use SingleLiveEvent, so each message, text selection or font size is meant to
     * reach observers once, not replay on resubscription.
     */
    val dayEventData = SingleLiveEvent<SelectionTbData>()
    val dayEvent: LiveData<SelectionTbData> = dayEventData

    val messageEventData = SingleLiveEvent<Int>()
    val messageEvent: LiveData<Int> = messageEventData

    private val lessonLiveData = MutableLiveData<SSchoolLesson>()
    val lesson: LiveData<SSchoolLesson> = lessonLiveData

    private val fontSizeEventLiveData = SingleLiveEvent<FontSize>()
    val fontSizeEvent: LiveData<FontSize> = fontSizeEventLiveData

    /**
     * Held in a field so the same reference passed to addSubscriber can be removed in onCleared.
     * On every settings change it emits the current font size.
     */
    private val textSettingsListener: (() -> Unit) = {
        fontSizeEventLiveData.value = textSettings.fontSize
    }

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String> = titleLiveData

    /**
     * onDayChanged sets currentDayId. commentaryFlag must be non-null before onDayChanged runs, or
     * that call throws.
     */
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
        // Requires dayState to be loaded already. Because the new state is posted only at the end,
        // this reads the id of the day shown before the switch.
        currentDayId = dayStateData.value!!.day.id
        val day = dayRepository.getDay(dayId)
        // Progress is refreshed only once the day info job has finished
        loadDayFull(dayId).invokeOnCompletion { updateDayProgress(day) }
        // These jobs are launched and not awaited, so they finish in any order, independently of
        // the state posted below.
        fetchHighlights(dayId)
        fetchNotesCount(dayId)
        loadDayContent(dayId)
        val simplified = profileRepository.profileSettingsApi.isSSSimplifiedEnabled
        // postValue is needed because this coroutine runs on the IO dispatcher.
        dayStateData.postValue(SSDayData(day, simplified, commentaryFlag!!))
    }

    fun fetchHighlights(dayId: String) = viewModelScope.launch {
        try {
            val highlights = withContext(Dispatchers.IO) {
                profileRepository.sSchoolApi.highlights.getHighlightsByDayId(dayId)
            }
            highlightsData.postValue(highlights.map { SelectionHighlightingData.fromHighlight(it) })
        } catch (e: Throwable) {
            Timber.d(e, "Unable to fetch highlights")
            // Failures are logged and turned into a string-resource message event, so the screen
            // keeps its previous highlights.
            messageEventData.postValue(R.string.ss_unable_to_fetch_highlights)
        }
    }

    fun fetchNotesCount(dayId: String) = viewModelScope.launch {
        try {
            val notes = withContext(Dispatchers.IO) { dayRepository.getNotesByDayId(dayId) }
            val notesData = mutableListOf<SelectionNotesData>()
            // Groups notes by selection id in first-seen order. For example, notes A and B on s1
            // and C on s2 yield (s1, count 2) then (s2, count 1). No notes posts an empty list.
            val notesMap = linkedMapOf<String, MutableList<Note>>()
            notes.forEach { note ->
                notesMap.getOrPut(note.textSelection.selectionId) { mutableListOf() }
                    .add(note)
            }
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
            messageEventData.postValue(R.string.sschool_unable_to_fetch_notes)
        }
    }


    /** The day's bookmark flag (into flag). */
    fun loadDayContent(dayId: String) = viewModelScope.launch {
        BookmarkFetchTask(this@SSchoolDayViewModel, dayId).run()
    }

    /** The week's days with their progress (into progressDays). */
    fun updateDayProgress(day: SSchoolDay) = viewModelScope.launch {
        FetchWeekDaysCoroutine(this@SSchoolDayViewModel, day).run()
    }

    /** Marks the opened day completed. */
    fun loadDayFull(dayId: String) = viewModelScope.launch {
        MarkDayCompletedContinuation(this@SSchoolDayViewModel, dayId).invoke()
    }

    /** The lesson of dayId with all its days for the page (into day), then the day's state, bookmark, completion and week. */
    fun loadDay(dayId: String) = viewModelScope.launch(Dispatchers.IO) {
        FetchInitJsDataCoroutine(this@SSchoolDayViewModel, dayId).run()
    }

    /**
     * Runs synchronously on the caller's thread, with no coroutine or dispatcher switch.
     */
    fun saveHistoryData(dayId: String, data: String) = dayRepository.saveHistoryData(dayId, data)

    fun isCommentaryAvailable(): Boolean {
        val day = dayStateData.value?.day
        // True only after onDayChanged has set currentDayId and a day state exists whose day
        // reports commentary.
        return currentDayId != null && day != null
                && day.isCommentary()
    }

    fun navigateToSSDayList(dayId: String) = viewModelScope.launch {
        // Both lookups run on IO. The lesson that contains the given day is then posted into
        // lesson.
        lessonLiveData.postValue(withContext(Dispatchers.IO) {
            dayRepository.getLessonByDay(dayRepository.getDay(dayId))
        })
    }
}
