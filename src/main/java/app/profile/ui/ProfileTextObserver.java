package app.profile.ui;

import android.widget.EditText;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

/**
 * Copies the profile text into its field.
 */
public final class ProfileTextObserver implements h.r.h0 {
    public final ProfileEditingFragment fragment;

    public ProfileTextObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        String str = (String) obj;
        EditText editText = profileEditingFragment.getBinding().profileTextLayout.getEditText();
        // If the layout has no EditText, the text is skipped, but the call below still runs.
        if (editText != null) {
            editText.setText(str);
        }
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        // profileText.l is called after the first value, unlike EditTextObserver2, which keeps
        // updating its field.
        profileEditingVm.profileText.l(profileEditingFragment.getViewLifecycleOwner());
    }
}
