package app.profile.ui;

import android.content.DialogInterface;

import app.profile.coroutines.ProfileVm;
import app.profile.coroutines.UserLogoutRunner;
import ralleno.esd.ssplus.components.profile.ui.ProfileFragment;

/**
 * Starts logout on the yes button of the logout confirmation.
 */
public final class ConfirmLogoutListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public ConfirmLogoutListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileFragment fragment = this.fragment;
        ProfileVm profileVm = fragment.profileViewModel;
        // The button index is ignored; profileVm and a new UserLogoutRunner go to the launch
        // helper.
        j.h.b.a_2.d0(h.o.a_2.d(profileVm), n.a.k0.c, null, new UserLogoutRunner(profileVm, null), 2, null);
    }
}
