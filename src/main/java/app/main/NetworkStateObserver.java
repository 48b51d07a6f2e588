/*
 * Listens to connectivity changes for MainActivityViewModel. A true value logs the reconnection
 * and starts ProfileUpdateCoroutine on the IO dispatcher, while false only logs.
 */
package app.main;

import ralleno.esd.ssplus.core.MainActivityViewModel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

import kotlinx.coroutines.Dispatchers;

public final class NetworkStateObserver implements Observer<Boolean> {
    public final MainActivityViewModel viewModel;

    public NetworkStateObserver(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final void onChanged(Boolean obj) {
        MainActivityViewModel mainActivityViewModel = this.viewModel;
        Boolean connected = (Boolean) obj;
        if (connected) {
            Timber.i("Network connected", new Object[0]);
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared; a new one is started on every reconnection.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainActivityViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProfileUpdateCoroutine(mainActivityViewModel));
            return;
        }
        Timber.i("Network disconnected", new Object[0]);
    }
}
