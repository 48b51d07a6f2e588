/*
 * Reacts to each string observed by the profile settings screen. An empty string only clears the
 * loading state. Any other value refreshes the main activity's menu titles and drawer, then
 * navigates to the profile screen in place of the existing profile entry.
 */
package app.profile.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.MainActivity;

public final class NavigateToProfileObserver implements Observer {
    public final ProfileSettingsFragment fragment;

    public NavigateToProfileObserver(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        String it = (String) o;
        ProfileSettingsFragment fragment = this.fragment;
        // On the empty path nothing else happens and the user stays on this screen. A null value
        // would throw at length().
        boolean isEmpty = it.length() == 0;
        if (isEmpty) {
            fragment.setLoading(false);
            return;
        }
        MainActivity mainActivity = (MainActivity) fragment.requireActivity();
        mainActivity.updateMenuTitles();
        MainActivity mainActivity2 = (MainActivity) fragment.requireActivity();
        // The drawer is cleared before the newly created items are added, so its entries are
        // rebuilt rather than doubled.
        mainActivity2.getBinding().drawer.getItemAdapter().clear();
        mainActivity2.getBinding().drawer.getItemAdapter().add(mainActivity2.createDrawerItems());
        // popUpTo the profile destination with inclusive true removes the old profile entry and
        // every entry above it, this screen included, so only one profile screen remains.
        // selectedTabId 1 uses the key that ProfileArgs.fromBundle reads.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.profileFragment, true).build();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedTabId", 1);
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigate(R.id.profileFragment, bundle, navOptions, null);
    }
}
