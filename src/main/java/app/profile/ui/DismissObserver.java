/*
 * Closes the change password dialog on every emission; the emitted value is never read, so any
 * value dismisses it.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

public final class DismissObserver implements Observer {
    public final ChangePasswordDialog dialog;

    public DismissObserver(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {
        ChangePasswordDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
