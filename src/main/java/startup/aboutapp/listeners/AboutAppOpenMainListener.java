/*
 * Click handler that asks the activity hosting the about-app screen to open its navigation drawer.
 */
package startup.aboutapp.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment;
import ralleno.esd.ssplus.core.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAppOpenMainListener implements View.OnClickListener {

    public final AboutAppFragment aboutAppFragment;

    public AboutAppOpenMainListener(AboutAppFragment aboutAppFragment) {
        this.aboutAppFragment = aboutAppFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is not attached, and the cast that follows throws
        // ClassCastException if the host is not MainActivity.
        Fragment aboutAppFragment = this.aboutAppFragment;
        Intrinsics.checkNotNullParameter(aboutAppFragment, "this$0");
        ((MainActivity) aboutAppFragment.requireActivity()).openDrawer();
    }
}
