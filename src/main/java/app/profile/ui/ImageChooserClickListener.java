/*
 * Click handler that asks for the image chooser indirectly, by setting the view model's
 * destination to IMAGE_CHOOSER; DestinationObserver sees the change and performs the matching
 * action.
 */
package app.profile.ui;

import android.view.View;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class ImageChooserClickListener implements View.OnClickListener {
    public final ProfileEditingFragment fragment;

    public ImageChooserClickListener(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        profileEditingVm.getDestination().setValue(ProfileEditingFragment.Destination.IMAGE_CHOOSER);
    }
}
