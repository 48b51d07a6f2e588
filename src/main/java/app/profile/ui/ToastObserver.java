/*
 * Shows each emitted string resource id as a translated short toast, then closes the change
 * password dialog.
 */
package app.profile.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.i18n2.I18n;

public final class ToastObserver implements Observer {
    public final ChangePasswordDialog dialog;

    public ToastObserver(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {
        Integer i18nKeyResId = (Integer) o;
        ChangePasswordDialog dialog = this.dialog;
        Context requireContext = dialog.requireContext();
        I18n i18n = dialog.getI18n();
        String string = dialog.getString(i18nKeyResId.intValue());
        // 0 is Toast.LENGTH_SHORT. dismiss comes last because the context, I18n and getString are
        // all taken from the dialog.
        Toast.makeText(requireContext, i18n.translate(string), 0).show();
        dialog.dismiss();
    }
}
