/*
 * Lets the keyboard's Done key submit the address, through the same submitEmail call the submit
 * button uses.
 */
package app.startup.forgotpassword.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment;

public final class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // Only the Done action is consumed; returning false for any other action leaves the text
        // view's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitEmail();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public ForgotPasswordEditorActionListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
