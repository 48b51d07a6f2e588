/*
 * Moves from the profile settings screen to the profile editing destination when the bound view is
 * tapped, using the navigation controller found from this fragment.
 */
package app.profile.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;

public final class NavigateToEditingClickListener implements View.OnClickListener {
    public final ProfileSettingsFragment fragment;

    public NavigateToEditingClickListener(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileSettingsFragment fragment = this.fragment;
        NavController navController = NavHostFragment.findNavController(fragment);
        // No arguments, options or navigator extras are passed, so the editing screen opens with
        // its defaults and the settings screen stays on the back stack beneath it.
        navController.navigate(R.id.profileEditingFragment, null, null, null);
    }
}
