/*
 * Records whether interactive mode was enabled: onInteractiveModeEnabled publishes true and clears
 * hasToSubscribe, which starts out true.
 */
package sschool.interactivemode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class InteractiveModeViewModel extends ViewModel {

    private boolean hasToSubscribe = true;

    private final MutableLiveData<Boolean> _onInteractiveModeEnabled = new MutableLiveData<>();


    public final LiveData<Boolean> getOnInteractiveModeEnabled() {
        return _onInteractiveModeEnabled;
    }


    public final boolean hasToSubscribe() {
        return hasToSubscribe;
    }


    public final void onInteractiveModeEnabled() {
        // LiveData keeps the last value, so observers added later still receive true; setValue
        // must be called on the main thread.
        _onInteractiveModeEnabled.setValue(true);
        hasToSubscribe = false;
    }
}
