package app.profile.ui;

import android.view.View;

import app.profile.coroutines.LogOutClickRunner;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

/**
 * Starts the log-out work for this view model.
 */
public final class CoroutineClickListener implements View.OnClickListener {
    public final ProfileEditingFragment fragment;

    public CoroutineClickListener(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        // Each click starts a new LogOutClickRunner. Nothing here merges repeated taps.
        j.h.b.a_2.d0(h.o.a_2.d(profileEditingVm), null, null, new LogOutClickRunner(profileEditingVm, null), 3, null);
    }
}
