/*
 * Sends submit-button clicks to the fragment's submitEmail, the same entry point the keyboard's
 * Done key reaches through ForgotPasswordEditorActionListener.
 */
package app.startup.forgotpassword.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment;

public final class ForgotPasswordSubmitClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.submitEmail();
    }

    public ForgotPasswordSubmitClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
