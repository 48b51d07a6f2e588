/*
 * Loads scripture for the verse dialog from the Bible repository on a background dispatcher and
 * publishes the result as a BibleVerseState through a StateFlow. Separately, it forwards the font
 * size to observers as one-shot events. The font subscriber is registered at construction and
 * removed in onCleared, so those two points bracket the view model's lifetime.
 * getSSchoolBibleVerse uses the first link to choose between a whole chapter and a list of verses,
 * while getBibleChapter always loads a chapter. getVersionId reads the current state so that later
 * loads stay on the version already shown.
 */
package sschool.bible.verse.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.i18n.SingleLiveEvent
import app.ui.fontsize.FontSizePreferences
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import ralleno.esd.ssplus.core.textsettings.FontSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SSchoolBibleVerseVm (
    private val textSettings : FontSizePreferences,
    private val bibleRepo: BibleRepo,
): ViewModel() {

    private val _updateTextSizeEvent = SingleLiveEvent<FontSize>()
    val updateTextSizeEvent: LiveData<FontSize> = _updateTextSizeEvent

    // Re-publishes the font size whenever the text settings change
    private val fontChangesListener: () -> Unit = {
        _updateTextSizeEvent.value = textSettings.fontSize
    }

    private val _state = MutableStateFlow<BibleVerseState>(BibleVerseState.Idle)
    val state: StateFlow<BibleVerseState> = _state.asStateFlow()

    init {
        // Subscribing and then emitting the current size means observers get the initial size now
        // and every later change after it.
        textSettings.addSubscriber(fontChangesListener)
        _updateTextSizeEvent.value = textSettings.fontSize
    }


    /**
     * The default versionId is evaluated when the call is made, so it reflects the state at that
     * moment; links must be non-empty, or first() throws inside the coroutine.
     */
    fun getBibleChapter(
        versionId: String = this.getVersionId(),
        links: List<BibleLink>
    ) = viewModelScope.launch(Dispatchers.Default) {
        val mainScriptureLink = links.first()
        val bookName = bibleRepo.getBookTitle(versionId, mainScriptureLink.bookCode)
        val chapterNum = mainScriptureLink.chapter
        val verses = bibleRepo.getVerseList(versionId, mainScriptureLink.bookCode, chapterNum)
        // Every link's verse number becomes a selected verse; for example, links for verses 3 and
        // 5 of a chapter give selectedVerses [3, 5].
        _state.value = BibleVerseState.Chapter(
            versionId = versionId,
            bookTitle = bookName,
            chapterNum = chapterNum,
            verses = verses,
            selectedVerses = links.map { it.verse }
        )
    }

    fun getSSchoolBibleVerse(
        versionId: String? = null,
        links: List<BibleLink>,
    ) = viewModelScope.launch(Dispatchers.Default) {
        // Resetting to Idle first lets observers show a loading state while the lookup runs.
        _state.value = BibleVerseState.Idle
        if (links.isEmpty()) {
            _state.value = BibleVerseState.Empty
            return@launch
        }
        val verses: List<Verse>
        val bookName: String?
        val chapterNum: Int
        val verseNum: Int
        val cid = versionId ?: bibleRepo.getCurrentVersionId()
        links.first().apply {
            bookName = bibleRepo.getBook(cid, bookCode)?.title
            chapterNum = chapter
            verseNum = verse
            // Verse 0 means the whole chapter is referenced
            if (verse == 0) {
                verses = bibleRepo.getVerseList(cid, bookCode, chapterNum)
            } else {
                // Each link is looked up separately, and links with no matching verse are dropped,
                // so verses can be shorter than links.
                verses = links.mapNotNull { v ->
                    bibleRepo.getVerse(cid, v)
                }
            }
        }
        // Empty covers both a chapter with no verses and links that resolved to no verses.
        if (verses.isEmpty()) {
            _state.value = BibleVerseState.Empty
        } else {
            if (verseNum == 0) {
                _state.value = BibleVerseState.Chapter(
                    versionId = cid,
                    bookTitle = bookName ?: "",
                    chapterNum = chapterNum,
                    verses = verses,
                    selectedVerses = links.map { it.verse })
            } else {
                // Unlike Chapter, this state keeps the book title nullable.
                _state.value = BibleVerseState.Verses(
                    versionId = cid,
                    bookTitle = bookName,
                    chapterNum = chapterNum,
                    verses = verses)
            }
        }
    }

    fun getVersesNumbersString(verseList: List<Verse>): String {
       return bibleRepo.getVersesNumbersString(verseList)
    }

    // Version of the loaded content, or the repository's current version otherwise
    fun getVersionId(): String =
    when (val s = _state.value) {
        is BibleVerseState.Verses -> s.versionId
        is BibleVerseState.Chapter -> s.versionId
        else -> bibleRepo.getCurrentVersionId()
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the text settings would keep calling into a cleared view model.
        textSettings.removeSubscriber(fontChangesListener)
    }
}
