/*
 * Holds the verse count and the selected verse for BibleSelectionDialog's selected link. Both are
 * reloaded on the IO dispatcher at creation and whenever the dialog notifies its selection
 * listeners.
 */
package app.nav.bindings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.bible.selection.BibleSelectionDialog
import app.i18n.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectionVerseViewModel(
    private val repo: BibleRepo
) : ViewModel() {

    private val mutableVerses = MutableLiveData<Int>()
    val verses: LiveData<Int> = mutableVerses

    private val mutableVerseIndex = MutableLiveData<Int>()
    val verseIndex: LiveData<Int> = mutableVerseIndex

    fun fetchAndPostState() {
        viewModelScope.launch(Dispatchers.IO) {
            val link = BibleSelectionDialog.selectedLink
            // Both values are posted, so observers receive them on the main thread after the repo
            // lookup.
            mutableVerses.postValue(repo.getNumOfVerses(link))
            mutableVerseIndex.postValue(BibleSelectionDialog.selectedLink.verse)
        }
    }

    val mutableNavigation = SingleLiveEvent<Void>()
    val navigation: LiveData<Void> = mutableNavigation

    // Kept as one instance so that the same listener is unregistered in onCleared
    private val selectionListener: () -> Unit = { fetchAndPostState() }

    /**
     * Runs after the property initializers above, so selectionListener is already set when it is
     * registered.
     */
    init {
        fetchAndPostState()
        BibleSelectionDialog.selectionListeners += selectionListener
    }

    override fun onCleared() {
        // Unregistering stops the dialog from calling back into a cleared view model.
        BibleSelectionDialog.selectionListeners -= selectionListener
        super.onCleared()
    }
}
