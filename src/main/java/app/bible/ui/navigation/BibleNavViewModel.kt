/*
 * Exposes the navigation dialog title and the current version id as LiveData. Each starts from the
 * repository's current value and then follows its change notifications. The listeners registered
 * in init write fresh values into private MutableLiveData on the main dispatcher, and onCleared
 * unregisters them.
 */
package app.bible.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.bible.NavDialogTitleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BibleNavViewModel(
        val repo: BibleRepo
) : ViewModel() {

    /**
     * The builder block runs only once an observer becomes active, which is after construction, so
     * the later-declared navDialogTitleData is set by the time emitSource reads it.
     */
    val navDialogTitle: LiveData<NavDialogTitleData> = liveData<NavDialogTitleData>(Dispatchers.Main) {
        emit(repo.getNavDialogTitleDataForCurrentLink())
        emitSource(navDialogTitleData)
    }

    private val navDialogTitleData = MutableLiveData<NavDialogTitleData>()

    val versionId: LiveData<String> = liveData<String>(Dispatchers.Main) {
        emit(repo.currentVersionId)
        emitSource(versionIdData)
    }

    private val versionIdData = MutableLiveData<String>()

    val currentLinkListener: () -> Unit = {
        viewModelScope.launch(Dispatchers.Main) {
            navDialogTitleData.value = repo.getNavDialogTitleDataForCurrentLink()
        }
    }

    /**
     * A version change refreshes the dialog title as well as the version id.
     */
    val versionIdListener: () -> Unit = {
        viewModelScope.launch(Dispatchers.Main) {
            navDialogTitleData.value = repo.getNavDialogTitleDataForCurrentLink()
            versionIdData.value = repo.currentVersionId
        }
    }

    init {
        repo.subscribeOnCurrentLink(currentLinkListener)
        repo.subscribeOnCurrentVersionId(versionIdListener)
    }

    override fun onCleared() {
        repo.unsubscribeFromCurrentLink(currentLinkListener)
        repo.unsubscribeFromCurrentVersionId(versionIdListener)
        super.onCleared()
    }
}
