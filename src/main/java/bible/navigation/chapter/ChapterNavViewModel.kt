/*
 * Supplies the chapter navigation screen with the chapter count of the current book and the
 * current chapter number. Both are reloaded from BibleRepo whenever the current link changes. The
 * selection event signals that a chapter was chosen.
 */
package bible.navigation.chapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.i18n.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChapterNavViewModel (val repo: BibleRepo) : ViewModel(){

    private val mutableChapters = MutableLiveData<Int>()
    val chapters = mutableChapters as LiveData<Int>

    private val mutableCurrentChapter = MutableLiveData<Int>()
    val currentChapter = mutableCurrentChapter as LiveData<Int>

    val chapterSelectedEvent = SingleLiveEvent<Void>()
    val chapterSelected = chapterSelectedEvent as LiveData<Void>

    /**
     * One stored instance so the same reference is passed to subscribe and unsubscribe.
     */
    private val currentLinkListener = { loadState() }

    init {
        loadState()
        repo.subscribeOnCurrentLink(currentLinkListener)
    }

    fun loadState() {
        viewModelScope.launch(Dispatchers.Default) {
            // This runs off the main thread, so postValue is used. Observers receive the result
            // later on the main thread.
            mutableChapters.postValue(repo.getNumOfChaptersForCurrentLink())
            val currentChapter = repo.currentLink.chapter
            mutableCurrentChapter.postValue(currentChapter)
        }
    }

    override fun onCleared() {
        // Stops repository callbacks into a cleared view model.
        repo.unsubscribeFromCurrentLink(currentLinkListener)
        super.onCleared()
    }
}
