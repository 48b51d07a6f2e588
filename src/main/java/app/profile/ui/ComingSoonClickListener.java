/*
 * Click handler for the profile settings screen that only shows a long toast with the translated
 * coming-soon message, changing no state.
 */
package app.profile.ui;

import android.view.View;
import android.widget.Toast;

import ralleno.esd.bag.R;

public final class ComingSoonClickListener implements View.OnClickListener {

  public final ProfileSettingsFragment owner;

  public ComingSoonClickListener(ProfileSettingsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Toast.makeText(owner.getActivity(),
        owner.getI18n().translate(owner.getString(
            R.string.ss_interactive_mode_coming_soon)),
        Toast.LENGTH_LONG).show();
  }

}
