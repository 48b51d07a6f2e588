/*
 * Handles the positive button of the logout confirmation dialog built in DrawerItemClickHandler.
 * It ignores which dialog and button fired and asks the activity's view model to log out with
 * false.
 */
package app.main;

import android.content.DialogInterface;

import ralleno.esd.ssplus.core.MainActivity;
import ralleno.esd.ssplus.core.MainActivityViewModel;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LogoutConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        MainActivityViewModel mainActivityViewModel = mainActivity.viewModel;
        if (mainActivityViewModel != null) {
            mainActivityViewModel.logOut(false);
        } else {
            // An unset viewModel throws the lateinit access exception.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
