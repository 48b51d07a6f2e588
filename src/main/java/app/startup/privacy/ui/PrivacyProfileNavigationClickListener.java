/*
 * Opens the profile screen from the privacy-and-terms screen with no arguments, no navigation
 * options and no extras, so the new entry goes on top of this one in the back stack.
 */
package app.startup.privacy.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;

public final class PrivacyProfileNavigationClickListener implements View.OnClickListener {
    public final PrivacyAndTermsFragment fragment;

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // profileFragment must be reachable from the current destination; otherwise navigate
        // throws IllegalArgumentException.
        controller.navigate(R.id.profileFragment, null, null, null);
    }

    public PrivacyProfileNavigationClickListener(PrivacyAndTermsFragment fragment) {
        this.fragment = fragment;
    }
}
