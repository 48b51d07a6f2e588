package app.profile.ui;

import android.widget.EditText;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class NoteTextObserver implements h.r.h0 {
    public final ProfileEditingFragment fragment;

    public NoteTextObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        String str = (String) obj;
        EditText editText = profileEditingFragment.getBinding().noteTextLayout.getEditText();
        if (editText != null) {
            editText.setText(str);
        }
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        profileEditingVm.noteText.l(profileEditingFragment.getViewLifecycleOwner());
    }
}
