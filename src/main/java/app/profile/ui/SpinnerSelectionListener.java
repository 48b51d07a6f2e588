/*
 * Starts a language change when an item is picked in the profile settings spinner. It switches the
 * screen to its loading state, then launches LanguageChangeCoroutine with the chosen position. The
 * coroutine runs in the settings view model's scope on the IO dispatcher.
 */
package app.profile.ui;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.profile.coroutines.LanguageChangeCoroutine;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerSelectionListener implements MaterialSpinner.OnItemSelectedListener {
    public final ProfileSettingsFragment fragment;

    public SpinnerSelectionListener(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }

    @Override // ralleno.esd.ssplus.core.ui.widget.MaterialSpinner.OnItemSelectedListener
    public void onItemSelected(MaterialSpinner parent, View view, int position, long id) {
        ProfileSettingsFragment fragment = this.fragment;
        // Loading is switched on before the launch, and launch returns at once, so the loading
        // state covers the whole time the coroutine runs.
        fragment.setLoading(true);
        ProfileSettingsVm profileSettingsVm = this.fragment.vm;
        // The spinner position goes to the coroutine unchanged. The view model scope ties the work
        // to the view model rather than to this fragment's view, and the IO dispatcher keeps it
        // off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileSettingsVm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LanguageChangeCoroutine(profileSettingsVm, position, null));
    }

    /**
     * Clearing the selection starts nothing and leaves the loading state as it is.
     */
    @Override // ralleno.esd.ssplus.core.ui.widget.MaterialSpinner.OnItemSelectedListener
    public void onNothingSelected(MaterialSpinner parent) {
    }
}
