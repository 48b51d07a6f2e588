/*
 * Shows or clears the city field's validation error on the profile-editing screen from a Boolean
 * emitted by the view model.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CityErrorObserver implements Observer {

  public final ProfileEditingFragment owner;

  public CityErrorObserver(ProfileEditingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object obj) {

    Boolean showError = (Boolean) obj;
    ProfileEditingFragment profileEditingFragment = owner;
    KProperty<Object>[] arrkProperty = profileEditingFragment.bindingProperties;
    Intrinsics.checkNotNullParameter(profileEditingFragment, "this$0");
    TextInputLayout textInputLayout = profileEditingFragment.getBinding().cityLayout;
    // A null value throws here rather than being treated as false.
    Intrinsics.checkNotNullExpressionValue(showError, "showError");
    // true sets the translated city error message; false passes null, which clears the error shown
    // by the TextInputLayout.
    textInputLayout.setError(showError.booleanValue()
        ? profileEditingFragment.t(R.string.profile_editing_fields_city_error)
        : null);
  }

}
