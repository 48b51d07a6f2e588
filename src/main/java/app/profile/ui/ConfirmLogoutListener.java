/*
 * Runs the logout after the user confirms it in the dialog built by LogoutClickListener, by
 * launching a coroutine that passes its continuation to UserLogoutRunner.
 */
package app.profile.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.profile.coroutines.ProfileVm;
import app.profile.coroutines.UserLogoutRunner;
import ralleno.esd.ssplus.components.profile.ui.ProfileFragment;

public final class ConfirmLogoutListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public ConfirmLogoutListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileFragment fragment = this.fragment;
        ProfileVm profileVm = fragment.profileViewModel;
        UserLogoutRunner runner = new UserLogoutRunner(profileVm);
        // The coroutine runs in the profile view model's scope on the IO dispatcher, so it stays
        // off the main thread and is not tied to the dialog. The which argument is not read
        // because only the yes button is given this listener.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileVm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> runner.run(continuation));
    }
}
