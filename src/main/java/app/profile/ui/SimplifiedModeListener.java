/*
 * Saves the simplified-mode switch state to the settings and pushes it into the view model's
 * source LiveData. Both values are stored inverted relative to the checked state.
 */
package app.profile.ui;

import android.widget.CompoundButton;

import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;
import kotlin.jvm.internal.Intrinsics;

public final class SimplifiedModeListener implements CompoundButton.OnCheckedChangeListener {

  public final ProfileSettingsFragment owner;

  public SimplifiedModeListener(ProfileSettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
    ProfileSettingsVm profileSettingsVm = this.owner.vm;
    if (profileSettingsVm != null) {
      // bool ^ true equals !bool, so checking the switch stores false and unchecking it stores
      // true.
      profileSettingsVm.getSettings().setSSSimplifiedEnabled(bool ^ true);
      profileSettingsVm.getSsSimplifiedEnabledSource().setValue(!bool);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("vm");
    throw null;
  }

}
