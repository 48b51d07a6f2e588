/*
 * Serves MainActivity: it exposes ProfileRepo's shared logout LiveData, holds a network-state
 * observer, and runs logout off the main thread. onCleared detaches the observer from
 * ConnectionMonitor and unregisters its network callback.
 */
package ralleno.esd.ssplus.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import app.profile.repo.ProfileRepo
import ralleno.esd.ssplus.core.base.BaseViewModel
import app.connectivity.ConnectionMonitor
import app.main.NetworkStateObserver

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel @Inject constructor(
    val systemEventManager: ConnectionMonitor,
    val profileRepo: ProfileRepo
) : BaseViewModel() {

    /**
     * Reset to false when the view model is cleared.
     */
    var observing:Boolean=false
    val logOutEvent:LiveData<Boolean>
    val onLoggedOutEvent:LiveData<Boolean>
    val connectivityObserver:Observer<Boolean>

    init {
        // Both events come from ProfileRepo's companion, not from the injected instance, so every
        // observer shares the same streams.
        logOutEvent = ProfileRepo.logOutEvent
        onLoggedOutEvent = ProfileRepo.onLoggedOutEvent
        connectivityObserver = NetworkStateObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        observing=false
        systemEventManager.connectionStatus.removeObserver(connectivityObserver)
        val connectivityHelper = systemEventManager.connectivityHelper
        connectivityHelper.connectivityManager.unregisterNetworkCallback(connectivityHelper.networkCallback)
    }

    /**
     * Runs on the IO dispatcher and is cancelled with viewModelScope when the view model is
     * cleared.
     */
    fun logOut(status:Boolean) = viewModelScope.launch(Dispatchers.IO) {
        profileRepo.logOut(status)
    }
}
