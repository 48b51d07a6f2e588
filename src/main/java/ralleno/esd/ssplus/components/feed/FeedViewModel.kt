package ralleno.esd.ssplus.components.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.auth.storage.AuthPreferences
import app.feed.repo.FeedRepo
import app.i18n.SingleLiveEvent
import app.startup.initializer.Initializer
import app.startup.initializer.onEveryLaunch
import kotlinx.coroutines.launch
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.base.BaseViewModel

/**
 * The feed screen's view model: the unread count of the reviews tab and the data load of a launch.
 * While the first launch's load has not run (a profile filled on this device goes straight to the
 * feed) the feed hands over to the initializer; every later launch refreshes the data here.
 */
class FeedViewModel(
    feedRepo: FeedRepo,
    private val initializer: Initializer,
    authPreferences: AuthPreferences,
) : BaseViewModel() {
    val unreadCount: LiveData<Int> = feedRepo.unreadCountLiveData
    val destinations = SingleLiveEvent<Destination>()

    init {
        if (authPreferences.isFirstLaunch) {
            destinations.value = Destination.INITIALIZER
        } else {
            viewModelScope.launch { initializer.onEveryLaunch() }
        }
    }
}
