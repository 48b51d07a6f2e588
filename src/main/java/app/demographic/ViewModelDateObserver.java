/*
 * Observer whose every emission, whatever its value, ends in a call to onFieldChanged on the held
 * DemographicViewModel.
 */
package app.demographic;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;

import androidx.lifecycle.Observer;

public final class ViewModelDateObserver implements Observer<Object> {
    public final DemographicViewModel viewModel;

    public ViewModelDateObserver(DemographicViewModel demographicViewModel) {
        this.viewModel = demographicViewModel;
    }

    @Override // h.r.h0
    public final void onChanged(Object obj) {
        // The emitted value, null included, is never read.
        this.viewModel.onFieldChanged();
    }
}
