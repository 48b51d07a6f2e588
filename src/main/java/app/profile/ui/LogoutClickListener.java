/*
 * Answers a tap on the logout control by asking for confirmation. It builds an alert dialog whose
 * message and button labels come from string resources passed through the fragment's I18n
 * translator, and it attaches ConfirmLogoutListener to the yes button.
 */
package app.profile.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.i18n2.I18n;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ui.ProfileFragment;

public final class LogoutClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        I18n i18n = fragment.getI18n();
        // Each text is read from resources first, and that resource string is what gets passed to
        // translate.
        String string = fragment.getString(R.string.profile_logout_confirmation);
        String translate = i18n.translate(string);
        builder.setMessage(translate);
        I18n i18n2 = fragment.getI18n();
        String string2 = fragment.getString(R.string.common_yes);
        builder.setPositiveButton(i18n2.translate(string2), new ConfirmLogoutListener(fragment));
        I18n i18n3 = fragment.getI18n();
        String string3 = fragment.getString(R.string.common_no);
        // With a null listener, pressing no only closes the dialog and starts no logout.
        builder.setNegativeButton(i18n3.translate(string3), null);
        builder.create().show();
    }
}
