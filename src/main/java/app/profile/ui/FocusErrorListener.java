/*
 * Focus listener that shows the first input field's error display while that field has focus and
 * hides it when focus leaves, acting through the dialog's view binding, which must exist when
 * focus changes.
 */
package app.profile.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusErrorListener implements View.OnFocusChangeListener {
    public final ChangePasswordDialog dialog;

    public FocusErrorListener(ChangePasswordDialog changePasswordDialog) {
        this.dialog = changePasswordDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChangePasswordDialog changePasswordDialog = this.dialog;
        ChangePasswordDialog.Companion companion = ChangePasswordDialog.Companion;
        Intrinsics.checkNotNullParameter(changePasswordDialog, "this$0");
        changePasswordDialog.getBinding().firstInput.setErrorEnabled(hasFocus);
    }
}
