/*
 * Loads the current chapter's verses, title, current verse id, highlights and ids of verses with
 * notes from the repository into LiveData, and reloads them whenever the repository reports a new
 * current link or version id. When the user selects verses, it builds a toolbar title, bookmark
 * and highlight flags and a color list, and posts them as a one-shot event. Font size comes from
 * text settings, once at creation and again on each settings change. The subscriptions made in
 * init are removed in onCleared by passing the same lambda fields, so those fields must keep their
 * instances.
 */
package app.bible.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.bible.entity.BibleHighlight
import app.bible.entity.ChapterTitleData
import app.bible.ui.BibleSelectionTbData
import app.i18n.SingleLiveEvent
import app.ui.fontsize.FontSizePreferences
import app.profile.repo.ProfileRepo
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import ralleno.esd.ssplus.core.textsettings.FontSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BibleViewModel(
    internal val repo: BibleRepo,
    private val textSettings: FontSizePreferences,
    internal val profileRepo: ProfileRepo,
) : ViewModel() {

    private val verses = MutableLiveData<List<Verse>>()
    val versesLive = verses as LiveData<List<Verse>>

    private val chapterTitleData = MutableLiveData<ChapterTitleData>()
    val chapterTitleDataLive = chapterTitleData as LiveData<ChapterTitleData>

    private val currentVerseId = MutableLiveData<String>()
    val currentVerseIdLive = currentVerseId as LiveData<String>

    val selectVerseEvent = SingleLiveEvent<String>()

    internal val highlights = MutableLiveData<List<BibleHighlight>>()
    val highlightsLive = highlights as LiveData<List<BibleHighlight>>

    private val versesWithNotes = MutableLiveData<List<String>>()
    val versesWithNotesLive = versesWithNotes as LiveData<List<String>>

    val openNavigationEvent = SingleLiveEvent<Void>()
    val openNavigationLive = openNavigationEvent as LiveData<Void>

    private val openVerseEvent = SingleLiveEvent<BibleSelectionTbData>()
    val openVerseLive = openVerseEvent as LiveData<BibleSelectionTbData>

    internal val copyTextEvent = SingleLiveEvent<String>()
    val copyTextLive = copyTextEvent as LiveData<String>

    private val fontSizeEvent = SingleLiveEvent<FontSize>()
    val fontSizeLive = fontSizeEvent as LiveData<FontSize>

    /**
     * Held in a field so the same instance can be handed to the subscribe and unsubscribe calls.
     * The reload runs on the IO dispatcher, which is why the reload uses postValue.
     */
    private val onLinkChangedAction: () -> Unit = {
        viewModelScope.launch(Dispatchers.IO) {
            reloadCurrentLinkData()
        }
    }
    /**
     * Held in a field so onCleared can pass this same instance to removeSubscriber.
     */
    private val onSettingsChangedAction: () -> Unit = {
        fontSizeEvent.value = textSettings.fontSize
    }


    init {
        // Runs on the IO dispatcher, so each value is posted, and observers can see the five
        // values arrive one by one rather than together.
        viewModelScope.launch(Dispatchers.IO) {
            chapterTitleData.postValue(repo.getChapterTitleDataForCurrentLink())
            verses.postValue(repo.getVerseListForCurrentLink())
            currentVerseId.postValue(repo.getCurrentLinkVerseId())
            highlights.postValue(repo.getHighlightsForCurrentLink())
            versesWithNotes.postValue(repo.getVersesWithNotesIdListForCurrentLink())
        }
        // Set directly, unlike the chapter data, so the font size is available as soon as the
        // ViewModel is built.
        fontSizeEvent.value = textSettings.fontSize
        // A change of either the current link or the version id runs the same full reload.
        repo.subscribeOnCurrentLink(onLinkChangedAction)
        repo.subscribeOnCurrentVersionId(onLinkChangedAction)
        textSettings.addSubscriber(onSettingsChangedAction)
        viewModelScope.launch(Dispatchers.IO) {
            repo.setBibleVisitedToday()
        }
    }

    /**
     * Re-reads every piece of chapter state from the repository. The posts are separate, so
     * observers may see the new verses before the matching highlights or notes arrive.
     */
    suspend fun reloadCurrentLinkData() {
        verses.postValue(repo.getVerseListForCurrentLink())
        chapterTitleData.postValue(repo.getChapterTitleDataForCurrentLink())
        highlights.postValue(repo.getHighlightsForCurrentLink())
        versesWithNotes.postValue(repo.getVersesWithNotesIdListForCurrentLink())
        currentVerseId.postValue(repo.getCurrentLinkVerseId())
    }

    @SuppressLint("DefaultLocale")
    fun onVersesSelected(selectedVersesIdList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            if (selectedVersesIdList.size == 1) {
                // The list must be non-empty and each id must resolve to a verse, because the `!!`
                // throws on a null result. The title is the capitalized book title plus chapter
                // and verse, for example "Genesis 1:3".
                val selectedVerse = repo.getVerse(selectedVersesIdList.first())!!
                val selectedVersesTitle = repo.getBookTitle(repo.getCurrentVersionId(), selectedVerse.bookCode)
                    .capitalize() + " " + selectedVerse.chapterNumber + ":" + selectedVerse.number
                val bibleLink = BibleLink(selectedVerse.bookCode, selectedVerse.chapterNumber, selectedVerse.number)
                // The bookmark state is checked across every verse id that maps to the same book,
                // chapter and verse number.
                val verseIdList = repo.getVersesIdByBibleLink(bibleLink)
                val shouldShowBookmark = repo.isVerseBookmarked(verseIdList)
                // A verse without a highlight is reported as NOT_SELECTED, so the color list
                // always has one entry.
                val highlightColor = repo
                    .getHighlight(selectedVerse.id)
                    ?.color ?: HighlightingColor.NOT_SELECTED
                openVerseEvent.postValue(BibleSelectionTbData(selectedVersesTitle, true, shouldShowBookmark, listOf(highlightColor), selectedVersesIdList))
            } else {
                // An empty selection also reaches this branch, and first() then throws.
                val firstVerse = repo.getVerse(selectedVersesIdList.first())!!
                // The whole-chapter test compares counts only. Selecting 31 of a 31-verse chapter
                // gives "Genesis 1" with no verse part, while fewer verses append ":" and the
                // repository's verse-number string.
                val isWholeChapter = selectedVersesIdList.size == repo.getVerseListForCurrentLink().size
                val selectedVersesTitle = repo.getBookTitle(repo.getCurrentVersionId(), firstVerse.bookCode).capitalize() + " " + firstVerse.chapterNumber + if(isWholeChapter) "" else (":" + repo.getVersesNumbersString(repo.getVerseList(selectedVersesIdList)))
                // Despite its name, this ends up holding the first verse's bookmark state.
                var shouldShowHighlight = false
                var shouldShowBookmark = true
                val colors = mutableListOf<HighlightingColor>()
                // The bookmark action is offered only when all selected verses share the first verse's bookmark state
                selectedVersesIdList.forEachIndexed { index, verseId ->
                    val verse = repo.getVerse(verseId)!!
                    val highlightColor = repo
                        .getHighlight(verseId)
                        ?.color ?: HighlightingColor.NOT_SELECTED
                    val bibleLink = BibleLink(verse.bookCode, verse.chapterNumber, verse.number)
                    val verseIdList = repo.getVersesIdByBibleLink(bibleLink)
                    val isVerseBookmarked = repo.isVerseBookmarked(verseIdList)
                    if(index == 0) {
                        shouldShowHighlight = isVerseBookmarked
                        colors.add(highlightColor)
                    } else {
                        if(shouldShowHighlight != isVerseBookmarked)
                            shouldShowBookmark = false
                        // Collects distinct colors in selection order, NOT_SELECTED included. For
                        // example, colors A, none, A yield [A, NOT_SELECTED].
                        if(!colors.contains(highlightColor))
                            colors.add(highlightColor)
                    }
                }
                // Here the second argument is the uniform-bookmark flag and the third is the first
                // verse's bookmark state.
                openVerseEvent.postValue(BibleSelectionTbData(selectedVersesTitle, shouldShowBookmark, shouldShowHighlight, colors, selectedVersesIdList))
            }
        }
    }

    /**
     * Unsubscribes with the same lambda instances used in init. Otherwise the repository and
     * settings would keep references to this cleared ViewModel and keep triggering reloads.
     */
    override fun onCleared() {
        repo.unsubscribeFromCurrentLink(onLinkChangedAction)
        repo.unsubscribeFromCurrentVersionId(onLinkChangedAction)
        textSettings.removeSubscriber(onSettingsChangedAction)
        super.onCleared()
    }


}
