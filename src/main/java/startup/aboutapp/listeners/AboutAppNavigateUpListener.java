/*
 * Click handler that moves the about-app screen's navigation controller up one level, returning to
 * the destination above it in the back stack.
 */
package startup.aboutapp.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAppNavigateUpListener implements View.OnClickListener {

    public final AboutAppFragment aboutAppFragment;

    public AboutAppNavigateUpListener(AboutAppFragment aboutAppFragment) {
        this.aboutAppFragment = aboutAppFragment;
    }

    @Override
    public final void onClick(View view) {
        AboutAppFragment aboutAppFragment = this.aboutAppFragment;
        Intrinsics.checkNotNullParameter(aboutAppFragment, "this$0");
        // navigateUp returns false when there is nowhere to go up to; the result is not used, so
        // the click then has no visible effect.
        NavHostFragment.findNavController(aboutAppFragment).navigateUp();
    }
}
