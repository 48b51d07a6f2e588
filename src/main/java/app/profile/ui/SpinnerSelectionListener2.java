/*
 * Receives gender spinner selections and writes the chosen position straight into the view model's
 * gender code, so the code is simply the adapter position set up in GenderObserver.
 */
package app.profile.ui;

import android.view.View;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerSelectionListener2 implements MaterialSpinner.OnItemSelectedListener {
    public final ProfileEditingFragment fragment;

    public SpinnerSelectionListener2(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // ralleno.esd.ssplus.core.ui.widget.MaterialSpinner.OnItemSelectedListener
    public void onItemSelected(MaterialSpinner spinner, View view, int position, long id) {
        ProfileEditingVm profileEditingVm = this.fragment.viewModel;
        // Position 0 stores 0 and position 1 stores 1; no mapping table sits between them.
        profileEditingVm.getGenderCode().setValue(Integer.valueOf(position));
    }

    /**
     * Clearing the selection leaves the last stored gender code as it was.
     */
    @Override // ralleno.esd.ssplus.core.ui.widget.MaterialSpinner.OnItemSelectedListener
    public void onNothingSelected(MaterialSpinner spinner) {
    }
}
