/*
 * Maps each country validation state from the view model onto the country field's error text, with
 * a message per error state and none otherwise.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ui.CountryValidationErrorState;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CountryErrorObserver implements Observer {

  public final ProfileEditingFragment owner;

  public CountryErrorObserver(ProfileEditingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object obj) {

    CountryValidationErrorState state = (CountryValidationErrorState) obj;
    ProfileEditingFragment profileEditingFragment = owner;
    KProperty<Object>[] arrkProperty = profileEditingFragment.bindingProperties;
    Intrinsics.checkNotNullParameter(profileEditingFragment, "this$0");
    TextInputLayout textInputLayout = profileEditingFragment.getBinding().countryLayout;
    String string = null;
    // Branches on the enum ordinal: 0 gives the empty-field message, 1 the invalid-value message,
    // and 2 leaves the string null. Any other ordinal throws NoWhenBranchMatchedException.
    switch (state.ordinal()) {
      default:
        throw (new NoWhenBranchMatchedException());
      case 2:
        break;
      case 1:
        string = profileEditingFragment.t(R.string.profile_editing_fields_country_invalid_error);
        // In the invalid case the cursor moves to the end of the current input, so the user can
        // correct it straight away.
        profileEditingFragment.getBinding().countryInput.setSelection(
            profileEditingFragment.getBinding().countryInput.length());
        break;
      case 0:
        string = profileEditingFragment.t(R.string.profile_editing_fields_country_empty_error);
        break;
    }
    // Runs for every handled state, so state 2 clears an earlier error by passing null.
    textInputLayout.setError(string);
  }

}
