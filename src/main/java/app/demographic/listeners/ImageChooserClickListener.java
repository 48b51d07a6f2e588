/*
 * Click handler that emits IMAGE_CHOOSER on the fragment view model's navigationEvent; unlike the
 * date picker handler, it does not hide the keyboard first.
 */
package app.demographic.listeners;

import android.view.View;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

public final class ImageChooserClickListener implements View.OnClickListener {
    public final DemographicFragment fragment;

    public ImageChooserClickListener(DemographicFragment demographicFragment) {
        this.fragment = demographicFragment;
    }

    @Override
    public final void onClick(View view) {
        DemographicViewModel viewModel = this.fragment.viewModel;
        viewModel.navigationEvent.setValue(Destination.IMAGE_CHOOSER);
    }
}
