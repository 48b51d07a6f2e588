/*
 * Loads, on the IO dispatcher, the repo's chapter total for the shared selected link and that
 * link's chapter number, then posts both to LiveData for the chapter list. It reloads whenever the
 * selection dialog calls its registered listener, and it unregisters in onCleared.
 */
package bible.nav.chapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.bible.selection.BibleSelectionDialog
import app.i18n.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChapterViewModel(
    private val repo: BibleRepo
) : ViewModel() {
    private val mutableChapter: MutableLiveData<Int> = MutableLiveData()
    val chapter: LiveData<Int> = mutableChapter

    private val mutableChapterCount: MutableLiveData<Int> = MutableLiveData()
    val chapterCount: LiveData<Int> = mutableChapterCount

    val singleEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val events: LiveData<Void> = singleEvent

    /**
     * Held in a field so onCleared removes the very object that init added to the shared listener
     * collection.
     */
    private val refreshListener: () -> Unit = ::fetchChapterCount

    init {
        fetchChapterCount()

        BibleSelectionDialog.selectionListeners += refreshListener
    }

    private fun fetchChapterCount() {
        // Uses postValue rather than setValue because the values are set from the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            mutableChapter.postValue(repo.getNumOfChapters(BibleSelectionDialog.selectedLink))
            mutableChapterCount.postValue(BibleSelectionDialog.selectedLink.chapter)
        }
    }

    override fun onCleared() {
        BibleSelectionDialog.selectionListeners -= refreshListener
        super.onCleared()
    }
}
