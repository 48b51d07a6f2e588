/*
 * On each emission, hides the keyboard using the dialog's root layout, then sets a translated
 * mismatch error on the second input field. The emitted value is ignored.
 */
package app.profile.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import app.i18n2.I18n;
import ralleno.esd.bag.R;

public final class PasswordMismatchErrorObserver implements Observer {
    public final ChangePasswordDialog dialog;

    public PasswordMismatchErrorObserver(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {
        ChangePasswordDialog dialog = this.dialog;
        ConstraintLayout constraintLayout = dialog.getBinding().rootLayout;
        dialog.hideKeyboard(constraintLayout);
        TextInputLayout textInputLayout = dialog.getBinding().secondInput;
        I18n i18n = dialog.getI18n();
        String string = dialog.getString(R.string.profile_change_password_unequal_error);
        // Because this error goes on the second input and the length error on the first, both can
        // be shown at the same time.
        textInputLayout.setError(i18n.translate(string));
    }
}
