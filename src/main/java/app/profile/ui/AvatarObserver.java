/*
 * Reacts to each new avatar file published for the profile-editing screen by handing it, with the
 * screen's avatar ImageView, to the fragment's updateAvatarState, so the shown picture follows the
 * view model.
 */
package app.profile.ui;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.io.File;

public final class AvatarObserver implements Observer {

  public final ProfileEditingFragment owner;

  public AvatarObserver(ProfileEditingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object i) {

    // The cast expects a File; a value of any other type fails here with ClassCastException before
    // any view is touched.
    File imgFile = (File) i;
    ProfileEditingFragment profileEditingFragment = owner;
    KProperty<Object>[] arrkProperty = profileEditingFragment.bindingProperties;
    Intrinsics.checkNotNullParameter(profileEditingFragment, "this$0");
    ImageView imageView = profileEditingFragment.getBinding().profileEditingUserAvatarIv;
    Intrinsics.checkNotNullExpressionValue(imageView,
        "binding.profileEditingUserAvatarIv");
    profileEditingFragment.updateAvatarState(imageView, imgFile, null);
  }

}
