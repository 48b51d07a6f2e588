/*
 * Opens the versions fragment as a dialog through the settings screen's child fragment manager, so
 * the dialog belongs to this fragment; it is shown without a tag.
 */
package app.profile.ui;

import android.view.View;

import app.bible.ui.navigation.versions.BibleNavVersionsFragment;

public final class InfoDialogClickListener implements View.OnClickListener {

  public final ProfileSettingsFragment owner;

  public InfoDialogClickListener(ProfileSettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    BibleNavVersionsFragment.Companion.newInstance(true, null).show(owner.getChildFragmentManager(),
        null);
  }

}
