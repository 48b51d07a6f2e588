package app.demographic;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;

import h.r.h0;

/**
 * Ignores the delivered value and only tells the view model that a field changed.
 */
public final class ViewModelThirdStringObserver implements h0 {
    public final DemographicViewModel viewModel;

    public ViewModelThirdStringObserver(DemographicViewModel demographicViewModel) {
        this.viewModel = demographicViewModel;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        this.viewModel.onFieldChanged();
    }
}
