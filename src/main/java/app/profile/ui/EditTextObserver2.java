/*
 * Copies each birth date string from the view model into the birth date field; unlike the name and
 * city observers it stays registered, so every later value rewrites the field.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import android.widget.EditText;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class EditTextObserver2 implements Observer {
    public final ProfileEditingFragment fragment;

    public EditTextObserver2(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        String str = (String) obj;
        EditText editText = profileEditingFragment.getBinding().birthDateLayout.getEditText();
        if (editText != null) {
            editText.setText(str);
        }
    }
}
