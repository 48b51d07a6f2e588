/*
 * Opens the change password dialog on the activity's fragment manager when clicked, unless one
 * tagged ChangePasswordDialog.TAG is already there, so fast repeated taps show a single dialog.
 */
package app.profile.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final ProfileEditingFragment fragment;

    public ShowDialogClickListener(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        DialogFragment changePasswordDialog = new ChangePasswordDialog();
        FragmentActivity requireActivity = profileEditingFragment.requireActivity();
        FragmentManager fragmentManager = requireActivity.getSupportFragmentManager();
        String tag = ChangePasswordDialog.TAG;
        // The lookup and show use the same activity-level manager, which is what makes the tag
        // check work; when a dialog already exists, the instance built above is simply dropped.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            changePasswordDialog.show(requireActivity.getSupportFragmentManager(), tag);
        }
    }
}
