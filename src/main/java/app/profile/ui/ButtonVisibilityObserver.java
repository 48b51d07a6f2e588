package app.profile.ui;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shows the change-password button while the user is logged in with e-mail (the status is true).
 * Otherwise the button is GONE and takes no space in the layout.
 */
public final class ButtonVisibilityObserver implements Observer {

  public final ProfileEditingFragment owner;

  public ButtonVisibilityObserver(ProfileEditingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object obj) {

    Boolean status = (Boolean) obj;
    ProfileEditingFragment profileEditingFragment = owner;
    KProperty<Object>[] arrkProperty = profileEditingFragment.bindingProperties;
    Intrinsics.checkNotNullParameter(profileEditingFragment, "this$0");
    Button button = profileEditingFragment.getBinding().changePasswordButton;
    // A null status throws instead of hiding the button.
    Intrinsics.checkNotNullExpressionValue(status, "status");
    button.setVisibility(status.booleanValue() ? View.VISIBLE : View.GONE);
  }

}
