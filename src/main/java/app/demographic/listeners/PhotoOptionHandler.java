/*
 * Acts on the option chosen in the change-photo bottom sheet through the fragment's view model.
 * The gallery and camera choices become PICK_PHOTO and TAKE_PHOTO navigation events. Delete clears
 * the avatar and removes its file directly, without navigation. Every path returns Unit.
 */
package app.demographic.listeners;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.ChangePhotoBottomSheetDialogFragment;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

public final class PhotoOptionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DemographicFragment fragment;

    public PhotoOptionHandler(DemographicFragment demographicFragment) {
        super(1);
        this.fragment = demographicFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument fails with NullPointerException at ordinal(), and an ordinal above 2
        // matches no branch and does nothing.
        ChangePhotoBottomSheetDialogFragment.Button button = (ChangePhotoBottomSheetDialogFragment.Button) o;
        // 0: pick from gallery, 1: take a photo, 2: delete the current photo
        int ordinal = button.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    DemographicViewModel viewModel = this.fragment.viewModel;
                    // Delete clears the avatar first, then removes avatarFile only if it exists.
                    // The delete result is ignored.
                    viewModel.mutableAvatar.setValue(null);
                    if (viewModel.avatarFile.exists()) {
                        viewModel.avatarFile.delete();
                    }
                }
            } else {
                DemographicViewModel viewModel = this.fragment.viewModel;
                // Only the TAKE_PHOTO event is emitted here; starting the camera is left to
                // whatever observes navigationEvent.
                viewModel.navigationEvent.setValue(Destination.TAKE_PHOTO);
            }
        } else {
            DemographicViewModel viewModel = this.fragment.viewModel;
            // Only the event is emitted; no picker is opened from this method.
            viewModel.navigationEvent.setValue(Destination.PICK_PHOTO);
        }
        return kotlin.Unit.INSTANCE;
    }
}
