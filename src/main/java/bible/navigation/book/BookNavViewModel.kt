/*
 * Supplies the book navigation screen with the current version's book list and the current book
 * code, both read from BibleRepo. Both are reloaded whenever the repository's current link
 * changes. The selection event lets the fragment signal that a book was picked.
 */
package bible.navigation.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.i18n.SingleLiveEvent
import ralleno.esd.ssplus.components.bible.repo.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookNavViewModel(val repo: BibleRepo) : ViewModel() {

    private val mutableBooks = MutableLiveData<List<Book>>()
    val books = mutableBooks as LiveData<List<Book>>

    private val mutableCurrentBookCode = MutableLiveData<String>()
    val currentBookCode = mutableCurrentBookCode as LiveData<String>

    /**
     * Carries no payload; the fragment sets null only to trigger the event.
     */
    val bookSelectedEvent = SingleLiveEvent<Void>()
    val bookSelected = bookSelectedEvent as LiveData<Void>

    /**
     * Held in a field so that onCleared removes the same instance that init subscribed.
     */
    private val currentLinkListener = { loadState() }

    init {
        // Fills both values immediately; later refreshes come only through the current-link
        // listener.
        loadState()
        repo.subscribeOnCurrentLink(currentLinkListener)
    }

    fun loadState() {
        viewModelScope.launch(Dispatchers.Default) {
            // postValue is required because this runs on a background dispatcher, where setValue
            // is not allowed.
            mutableBooks.postValue(repo.getBookListForCurrentVersion())
            val currentBook = repo.currentLink.bookCode
            mutableCurrentBookCode.postValue(currentBook)
        }
    }

    override fun onCleared() {
        repo.unsubscribeFromCurrentLink(currentLinkListener)
        super.onCleared()
    }
}
