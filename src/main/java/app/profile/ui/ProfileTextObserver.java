/*
 * Puts the first first-name value into the name field and then removes all observers of the
 * first-name LiveData for the view lifecycle, so later emissions never overwrite what the user
 * types. If the layout has no EditText, only the fill is skipped and the observers are still
 * removed.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import android.widget.EditText;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class ProfileTextObserver implements Observer {
    public final ProfileEditingFragment fragment;

    public ProfileTextObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        String str = (String) obj;
        EditText editText = profileEditingFragment.getBinding().nameLayout.getEditText();
        if (editText != null) {
            editText.setText(str);
        }
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        profileEditingVm.getFirstNameData().removeObservers(profileEditingFragment.getViewLifecycleOwner());
    }
}
