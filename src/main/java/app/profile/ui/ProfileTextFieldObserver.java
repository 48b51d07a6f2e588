/*
 * Fills the church field once from the view model's church data, then removes the observers, so
 * later emissions do not overwrite what the user types.
 */
package app.profile.ui;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileTextFieldObserver implements Observer {

  public final ProfileEditingFragment owner;

  public ProfileTextFieldObserver(ProfileEditingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object i) {
    String str = (String) i;
    ProfileEditingFragment profileEditingFragment = owner;
    KProperty<Object>[] arrkProperty = profileEditingFragment.bindingProperties;
    Intrinsics.checkNotNullParameter(profileEditingFragment, "this$0");
    EditText editText = profileEditingFragment.getBinding().churchLayout.getEditText();
    if (editText != null) {
      editText.setText(str);
      // Places the cursor after the inserted text so editing continues from the end.
      editText.setSelection(editText.length());
    }
    ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
    if (profileEditingVm == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // The field is filled only once, so stop observing afterwards.
    profileEditingVm.getChurchData().removeObservers(profileEditingFragment.getViewLifecycleOwner());
  }


}
