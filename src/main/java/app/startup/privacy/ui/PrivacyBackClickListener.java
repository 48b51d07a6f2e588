/*
 * Handles the back button by asking the fragment's NavController to navigate up; the boolean it
 * returns is ignored.
 */
package app.startup.privacy.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;

public final class PrivacyBackClickListener implements View.OnClickListener {
    public final PrivacyAndTermsFragment fragment;

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }

    public PrivacyBackClickListener(PrivacyAndTermsFragment fragment) {
        this.fragment = fragment;
    }
}
