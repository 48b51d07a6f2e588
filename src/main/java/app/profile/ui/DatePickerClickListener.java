/*
 * Click handler that asks for the date picker by writing DATE_PICKER into the view model's
 * destination LiveData; DestinationObserver reacts to that value and opens the picker, so this
 * class never touches the dialog itself.
 */
package app.profile.ui;

import android.view.View;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class DatePickerClickListener implements View.OnClickListener {
    public final ProfileEditingFragment fragment;

    public DatePickerClickListener(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        profileEditingVm.getDestination().setValue(ProfileEditingFragment.Destination.DATE_PICKER);
    }
}
