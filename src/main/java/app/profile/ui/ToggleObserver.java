/*
 * Mirrors the TTS setting onto the settings toggle in inverted form: the toggle is checked when
 * the emitted value is false and unchecked when it is true.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

public final class ToggleObserver implements Observer {
    public final ProfileSettingsFragment fragment;

    public ToggleObserver(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean isTtsEnabled = (Boolean) o;
        ProfileSettingsFragment fragment = this.fragment;
        // A null emission throws here when it is unboxed.
        fragment.getBinding().toggle.setChecked(!isTtsEnabled.booleanValue());
    }
}
