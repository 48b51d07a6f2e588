/*
 * Copies each emitted string into the subtitle of the profile settings screen; setText(null)
 * leaves it empty.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

public final class SetTextObserver implements Observer {
    public final ProfileSettingsFragment fragment;

    public SetTextObserver(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        String text = (String) o;
        ProfileSettingsFragment fragment = this.fragment;
        fragment.getBinding().subtitleText.setText(text);
    }
}
