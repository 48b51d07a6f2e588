/*
 * When invoked, opens the system app details settings page for this app.
 */
package app.profile.ui;

import android.content.Intent;
import android.net.Uri;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsAction extends Lambda implements Function0 {
    public final ProfileEditingFragment fragment;

    public OpenSettingsAction(ProfileEditingFragment profileEditingFragment) {
        super(0);
        this.fragment = profileEditingFragment;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package-scheme URI carries this app's package name, which tells the settings action
        // which app's details to show. requireActivity and requireContext throw if the fragment is
        // not attached.
        intent.setData(Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
        this.fragment.requireContext().startActivity(intent);
        return Unit.INSTANCE;
    }
}
