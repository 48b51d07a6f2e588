/*
 * Forwards each observed Boolean to MainActivityViewModel.logOut, unlike LogoutConfirmListener,
 * which always passes false. The view model is read as each value arrives, and an unset lateinit
 * one throws.
 */
package app.main;

import ralleno.esd.ssplus.core.MainActivity;
import ralleno.esd.ssplus.core.MainActivityViewModel;

import androidx.lifecycle.Observer;

public final class ViewModelStateObserver implements Observer {
    public final MainActivity activity;

    public ViewModelStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean value = (Boolean) obj;
        MainActivityViewModel mainActivityViewModel = mainActivity.viewModel;
        if (mainActivityViewModel != null) {
            mainActivityViewModel.logOut(value);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
