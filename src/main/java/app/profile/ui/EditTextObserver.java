/*
 * Copies each string the view model emits into the country field's EditText, so the field always
 * shows the latest value.
 */
package app.profile.ui;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EditTextObserver implements Observer {

  public final ProfileEditingFragment owner;

  public EditTextObserver(ProfileEditingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object i) {
    String str = (String) i;
    ProfileEditingFragment profileEditingFragment = owner;
    KProperty<Object>[] arrkProperty = profileEditingFragment.bindingProperties;
    Intrinsics.checkNotNullParameter(profileEditingFragment, "this$0");
    EditText editText = profileEditingFragment.getBinding().countryLayout.getEditText();
    // getEditText() returns null when the layout holds no EditText; the update is then skipped
    // without error.
    if (editText != null) {
      editText.setText(str);
    }

  }
}
