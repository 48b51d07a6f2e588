/*
 * Handles a tap on the back control of the profile editing screen: it first hides the soft
 * keyboard, then hands the press to the hosting activity's back handling.
 */
package app.profile.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class BackClickListener implements View.OnClickListener {
    public final ProfileEditingFragment fragment;

    public BackClickListener(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditingFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached, and each step checks it
        // separately, so a tap on a detached fragment does nothing.
        if (activity != null) {
            fragment.hideKeyboard();
        }
        ComponentActivity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }
}
