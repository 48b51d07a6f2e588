/*
 * Reacts to a logout event carrying a Boolean. True first shows the localized authorization-error
 * toast; then, in every case, the bottom bar is hidden, the drawer selection is cleared and
 * navigation is reset to the welcome screen.
 */
package app.main;

import androidx.navigation.NavController;

import app.common.ui.MessageData;

import ralleno.esd.ssplus.core.MainActivity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class LogoutObserver implements Observer {
    public final MainActivity activity;

    public LogoutObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean showError = (Boolean) obj;
        // The value must be non-null, since it is unboxed here.
        if (showError) {
            mainActivity.showMessage(new MessageData.LocalizedToastMessage(ralleno.esd.bag.R.string.authorization_error_logout));
        }
        mainActivity.setBottomNavVisible(false);
        mainActivity.getBinding().drawer.getSelectExtension().deselect();
        // Looks up the NavController hosted by main_host_fragment; the exception below names that
        // container when no controller is found.
        NavController findNavControllerOrNull = Navigation.findNavController(mainActivity, ralleno.esd.bag.R.id.main_host_fragment);
        if (findNavControllerOrNull != null) {
            // Go back to the welcome screen, popping everything up to and including it.
            findNavControllerOrNull.navigate(ralleno.esd.bag.R.id.welcomeFragment, null,
                    new NavOptions.Builder().setPopUpTo(ralleno.esd.bag.R.id.welcomeFragment, true).build(), null);
            return;
        }
        throw new IllegalStateException("Activity " + mainActivity + " does not have a NavController set on " + ralleno.esd.bag.R.id.main_host_fragment);
    }
}
