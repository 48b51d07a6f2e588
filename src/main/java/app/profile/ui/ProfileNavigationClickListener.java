package app.profile.ui;

import android.view.View;

import ralleno.esd.ssplus.components.profile.ui.ProfileFragment;
import ralleno.esd.ssplus.core.MainActivity;

/**
 * The profile toolbar's navigation icon: opens the side drawer of the host MainActivity.
 */
public final class ProfileNavigationClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileNavigationClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).openDrawer();
    }
}
