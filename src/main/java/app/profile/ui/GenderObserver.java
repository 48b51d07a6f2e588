/*
 * Fills the gender spinner once the initial gender code arrives. It builds a two-entry adapter,
 * selects the entry at that code, attaches SpinnerSelectionListener2 to write later choices back,
 * and then detaches from the source LiveData.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import android.widget.ArrayAdapter;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class GenderObserver implements Observer {
    public final ProfileEditingFragment fragment;

    public GenderObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        Integer num = (Integer) obj;
        int intValue = num.intValue();
        // The order here defines the codes: position 0 is the first hint and position 1 the
        // second, so a value of 1 selects the second entry and SpinnerSelectionListener2 writes 1
        // back.
        String[] genders = {
                profileEditingFragment.t(R.string.common_hint_gender_w),
                profileEditingFragment.t(R.string.common_hint_gender_m)};
        ArrayAdapter arrayAdapter = new ArrayAdapter(profileEditingFragment.requireContext(), R.layout.item_autocomplete, genders);
        arrayAdapter.setDropDownViewResource(R.layout.item_autocomplete);
        MaterialSpinner materialSpinner = profileEditingFragment.getBinding().genderSpinner;
        materialSpinner.setAdapter(arrayAdapter);
        materialSpinner.setSelection(intValue);
        materialSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(profileEditingFragment));
        // removeObservers drops every observer of that LiveData owned by the view lifecycle, not
        // only this one.
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        // The initial gender only needs to be applied once
        profileEditingVm.getGenderCodeData().removeObservers(profileEditingFragment.getViewLifecycleOwner());
    }
}
