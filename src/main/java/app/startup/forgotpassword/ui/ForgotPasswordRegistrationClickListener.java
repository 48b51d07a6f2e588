/*
 * Turns a click into a REGISTRATION event on the fragment's view model; postValue hands it to
 * observers later on the main thread.
 */
package app.startup.forgotpassword.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment;

public final class ForgotPasswordRegistrationClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.viewModel.navigationEvent.postValue(ForgotPasswordFragment.Destination.REGISTRATION);
    }

    public ForgotPasswordRegistrationClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
