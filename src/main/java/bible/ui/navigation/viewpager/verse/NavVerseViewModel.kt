/*
 * Exposes the current chapter's verse count and the current verse number as LiveData. Both are
 * refreshed once at creation and again each time BibleRepo reports a link change. Loading runs on
 * Dispatchers.Default, so results are published with postValue from off the main thread.
 */
package bible.ui.navigation.viewpager.verse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.i18n.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavVerseViewModel constructor(
    val repo: BibleRepo
) : ViewModel() {

    private val numOfVerses = MutableLiveData<Int>()
    val numOfVersesLiveData: LiveData<Int> = numOfVerses

    private val currentVerse = MutableLiveData<Int>()
    val currentVerseLiveData: LiveData<Int> = currentVerse

    val navigationEvent = SingleLiveEvent<Void>()
    val navigationEventLiveData: LiveData<Void> = navigationEvent

    /**
     * Kept in a field so onCleared can unsubscribe the same lambda instance that init subscribed.
     */
    private val linkListener: () -> Unit = {
        fetchAndPostState()
    }

    init {
        fetchAndPostState()
        repo.subscribeOnCurrentLink(linkListener)
    }

    private fun fetchAndPostState() {
        viewModelScope.launch(Dispatchers.Default) {
            val verses = repo.getNumOfVersesForCurrentLink()
            val verse = repo.currentLink.verse
            numOfVerses.postValue(verses)
            currentVerse.postValue(verse)
        }
    }

    override fun onCleared() {
        repo.unsubscribeFromCurrentLink(linkListener)
        super.onCleared()
    }
}
