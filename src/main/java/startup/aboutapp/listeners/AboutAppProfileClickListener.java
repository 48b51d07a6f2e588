/*
 * Click handler that moves from the about-app screen to the profile destination.
 */
package startup.aboutapp.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAppProfileClickListener implements View.OnClickListener {

    public final AboutAppFragment aboutAppFragment;

    public AboutAppProfileClickListener(AboutAppFragment aboutAppFragment) {
        this.aboutAppFragment = aboutAppFragment;
    }

    @Override
    public final void onClick(View view) {
        AboutAppFragment aboutAppFragment = this.aboutAppFragment;
        Intrinsics.checkNotNullParameter(aboutAppFragment, "this$0");
        // Passes no arguments, navigation options or navigator extras, so the profile destination
        // opens with its graph defaults. The controller throws if that ID cannot be reached from
        // the current destination.
        NavHostFragment.findNavController(aboutAppFragment).navigate(R.id.profileFragment, null, null, null);
    }
}
