/*
 * Turns the button chosen in the change photo bottom sheet into an action on the profile editing
 * view model. Picking or taking a photo sets the destination LiveData for the fragment to act on.
 * Removing the photo sends a profile update with a newly constructed Avatar.
 */
package app.profile.ui;

import app.auth.token.Avatar;
import app.common.ui.MessageData;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import ralleno.esd.ssplus.components.startup.demographic.ui.ChangePhotoBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoButtonHandler extends Lambda implements Function1 {
    public final ProfileEditingFragment fragment;

    public PhotoButtonHandler(ProfileEditingFragment profileEditingFragment) {
        super(1);
        this.fragment = profileEditingFragment;
    }

    @Override
    public Object invoke(Object o) {
        ChangePhotoBottomSheetDialogFragment.Button button = (ChangePhotoBottomSheetDialogFragment.Button) o;
        // 0: pick a photo, 1: take a photo, 2: remove the current photo
        int ordinal = button.ordinal();
        // The branches compare ordinals, so reordering the Button enum constants changes which
        // action each button triggers. An ordinal above 2 does nothing and still returns Unit.
        if (ordinal == 0) {
            ProfileEditingVm viewModel = this.fragment.viewModel;
            viewModel.getDestination().setValue(ProfileEditingFragment.Destination.PICK_PHOTO);
        } else if (ordinal == 1) {
            ProfileEditingVm viewModel2 = this.fragment.viewModel;
            viewModel2.getDestination().setValue(ProfileEditingFragment.Destination.TAKE_PHOTO);
        } else if (ordinal == 2) {
            ProfileEditingVm viewModel3 = this.fragment.viewModel;
            // Removal needs the network and runs only when connectionStatus holds TRUE. False or a
            // null value shows the localized network error toast instead, and the profile is left
            // unchanged.
            if (Boolean.TRUE.equals(viewModel3.getSystemEventManager().connectionStatus.getValue())) {
                viewModel3.updateProfile(new Avatar());
            } else {
                viewModel3.showMessage(new MessageData.LocalizedToastMessage(R.string.common_network_error_msg));
            }
        }
        return Unit.INSTANCE;
    }
}
