package app.demographic.listeners;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.ChangePhotoBottomSheetDialogFragment;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

public final class PhotoOptionHandler extends m.r.c.k_2 implements m.r.b.l_2 {
    public final DemographicFragment fragment;

    public PhotoOptionHandler(DemographicFragment demographicFragment) {
        super(1);
        this.fragment = demographicFragment;
    }

    @Override
    public Object invoke(Object o) {
        ChangePhotoBottomSheetDialogFragment.Button button = (ChangePhotoBottomSheetDialogFragment.Button) o;
        // 0: pick from gallery, 1: take a photo, 2: delete the current photo
        int ordinal = button.ordinal();
        // These ordinals tie this code to Button's declaration order, so reordering the enum
        // changes which action runs.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    DemographicViewModel viewModel = this.fragment.viewModel;
                    // Delete clears the avatar first, then removes photoFile only if it exists.
                    // The delete result is ignored.
                    viewModel.avatar.m(null);
                    if (viewModel.photoFile.exists()) {
                        viewModel.photoFile.delete();
                    }
                }
            } else {
                DemographicViewModel viewModel = this.fragment.viewModel;
                viewModel.mutableNavigationEvent.m(Destination.TAKE_PHOTO);
            }
        } else {
            DemographicViewModel viewModel = this.fragment.viewModel;
            viewModel.mutableNavigationEvent.m(Destination.PICK_PHOTO);
        }
        return m.l_2.a;
    }
}
