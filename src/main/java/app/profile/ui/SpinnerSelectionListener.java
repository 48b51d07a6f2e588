package app.profile.ui;

import android.view.View;

import app.profile.coroutines.LanguageChangeCoroutine;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

/**
 * Each selection shows loading, then starts LanguageChangeCoroutine with the chosen position.
 */
public final class SpinnerSelectionListener implements MaterialSpinner.OnItemSelectedListener {
    public final ProfileSettingsFragment fragment;

    public SpinnerSelectionListener(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }

    @Override // ralleno.esd.ssplus.core.ui.widget.MaterialSpinner.OnItemSelectedListener
    public void onItemSelected(MaterialSpinner parent, View view, int position, long id) {
        ProfileSettingsFragment fragment = this.fragment;
        // Loading is set before the work starts; NavigateToProfileObserver clears it on an empty
        // result.
        fragment.setLoading(true);
        ProfileSettingsVm profileSettingsVm = this.fragment.vm;
        j.h.b.a_2.d0(h.o.a_2.d(profileSettingsVm), n.a.k0.c, null, new LanguageChangeCoroutine(profileSettingsVm, position, null), 2, null);
    }

    @Override // ralleno.esd.ssplus.core.ui.widget.MaterialSpinner.OnItemSelectedListener
    public void onNothingSelected(MaterialSpinner parent) {
    }
}
