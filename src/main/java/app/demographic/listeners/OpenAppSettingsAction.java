/*
 * Zero-argument function that opens the system application-details settings screen for this app's
 * package.
 */
package app.demographic.listeners;

import android.content.Intent;
import android.net.Uri;

import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;

public final class OpenAppSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DemographicFragment fragment;

    public OpenAppSettingsAction(DemographicFragment demographicFragment) {
        super(0);
        this.fragment = demographicFragment;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<name>, built from the hosting activity's package
        // name; requireActivity and requireContext throw if the fragment is not attached.
        intent.setData(Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
        this.fragment.requireContext().startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
