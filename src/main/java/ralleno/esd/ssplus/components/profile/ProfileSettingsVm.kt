/*
 * Exposes a simplified-mode flag and the current Bible version as LiveData, each starting from a
 * stored value and then passing on later writes to its mutable source. A callback registered with
 * the Bible repository at construction, and removed in onCleared, keeps the version current.
 */
package ralleno.esd.ssplus.components.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.profile.repo.ProfileSettings
import app.bible.BibleRepo
import app.i18n.DateFormatting
import app.i18n2.I18n
import ralleno.esd.ssplus.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSettingsVm(
    val i18n: I18n,
    val settings: ProfileSettings,
    val dateHelper: DateFormatting,
    val bibleRepo: BibleRepo
): BaseViewModel() {

    val ssSimplifiedEnabledSource = MutableLiveData<Boolean>()
    /**
     * Runs on first observation: it emits the stored flag once, then forwards each value set on
     * ssSimplifiedEnabledSource.
     */
    val ssSimplifiedEnabled = liveData {
        emit(settings.isSSSimplifiedEnabled())
        emitSource(ssSimplifiedEnabledSource)
    }

    val translationSource = MutableLiveData<String>()
    val translation: LiveData<String> = translationSource

    // Called by the repository whenever the selected Bible version changes
    val onVersionChanged: () -> Unit = {
        viewModelScope.launch(Dispatchers.IO) {
            currentVersionSource.postValue(bibleRepo.getCurrentVersionId())
        }
    }

    val currentVersionSource = MutableLiveData<String>()

    val currentVersion = liveData(Dispatchers.IO) {
        emit(bibleRepo.getCurrentVersionId())
        emitSource(currentVersionSource)
    }

    /**
     * This runs after every property above is set, so the callback can post to
     * currentVersionSource as soon as it fires.
     */
    init {
        bibleRepo.subscribeOnCurrentVersionId(onVersionChanged)
    }

    override fun onCleared() {
        // Passes the same lambda instance that was subscribed, so the repository can match it and
        // remove it.
        bibleRepo.unsubscribeFromCurrentVersionId(onVersionChanged)
        super.onCleared()
    }
}
