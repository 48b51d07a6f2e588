/*
 * Spinner listener that writes the selected gender position into the fragment view model's gender
 * LiveData.
 */
package app.demographic.listeners;

import android.view.View;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class GenderSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    public final DemographicFragment fragment;

    public GenderSpinnerListener(DemographicFragment demographicFragment) {
        this.fragment = demographicFragment;
    }

    @Override
    public void onNothingSelected(MaterialSpinner materialSpinner) {
        // Nothing to update when no item is selected
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, View view, int position, long id) {
        DemographicViewModel viewModel = this.fragment.viewModel;
        // The raw position is stored; SubmitClickListener later maps position 1 to "male" and any
        // other position to "female".
        viewModel.gender.setValue(position);
    }
}
