/*
 * On the accept click, opens the navigation drawer of the hosting activity; requireActivity throws
 * if the fragment is detached, and the cast fails under any activity other than MainActivity.
 */
package app.startup.privacy.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;
import ralleno.esd.ssplus.core.MainActivity;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final PrivacyAndTermsFragment fragment;

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).openDrawer();
    }

    public PrivacyAcceptClickListener(PrivacyAndTermsFragment fragment) {
        this.fragment = fragment;
    }
}
