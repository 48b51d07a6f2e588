/*
 * Click handler for the birth-date field: it hides the soft keyboard, then emits DATE_PICKER on
 * the view model's navigationEvent.
 */
package app.demographic.listeners;

import android.view.View;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DemographicFragment fragment;

    public DatePickerClickListener(DemographicFragment demographicFragment) {
        this.fragment = demographicFragment;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is closed before the navigation event is emitted, so no text input stays
        // open when the picker is requested.
        this.fragment.hideKeyboard();
        DemographicViewModel viewModel = this.fragment.viewModel;
        viewModel.navigationEvent.setValue(Destination.DATE_PICKER);
    }
}
