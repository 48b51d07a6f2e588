/*
 * Puts the first city value into the city field and then removes all observers of the city
 * LiveData for the view lifecycle, so later emissions never overwrite what the user types. If the
 * layout has no EditText, only the fill is skipped and the observers are still removed.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import android.widget.EditText;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class NoteTextObserver implements Observer {
    public final ProfileEditingFragment fragment;

    public NoteTextObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        String str = (String) obj;
        EditText editText = profileEditingFragment.getBinding().cityLayout.getEditText();
        if (editText != null) {
            editText.setText(str);
        }
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        profileEditingVm.getCityData().removeObservers(profileEditingFragment.getViewLifecycleOwner());
    }
}
