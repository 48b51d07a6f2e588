/*
 * Menu click handler that opens the text settings dialog under its TAG through the given
 * FragmentManager.
 */
package app.common.ui;

import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

public final class ShowDialogMenuListener implements MenuItem.OnMenuItemClickListener {

    public final FragmentManager fragmentManager;

    public ShowDialogMenuListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        FragmentManager fragmentManager1 = this.fragmentManager;
        String tag = TextSettingsDialog.TAG;
        // Show the dialog only if it is not already added
        if (fragmentManager1.findFragmentByTag(tag) == null) {
            new TextSettingsDialog().show(fragmentManager1, tag);
        }
        // Returning true tells the menu the click is consumed, whether or not a new dialog was
        // shown.
        return true;
    }

}
