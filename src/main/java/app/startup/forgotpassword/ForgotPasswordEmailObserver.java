/*
 * Keeps a boolean in the forgot-password view model in step with the typed e-mail address,
 * re-checking the address each time the observed value changes and writing true only for a
 * well-formed address.
 */
package app.startup.forgotpassword;

import android.util.Patterns;

import ralleno.esd.ssplus.components.startup.forgotPassword.ForgotPasswordViewModel;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;

public final class ForgotPasswordEmailObserver implements Observer<Object> {
    public final ForgotPasswordViewModel viewModel;

    // Re-validates the entered e-mail address on every change.
    @Override
    public final void onChanged(Object value) {
        String email = viewModel.email.getValue();
        String trimmed;
        // A null address becomes the empty string, so missing input and blank input both end up
        // false.
        if (email == null || (trimmed = StringsKt.trim(email).toString()) == null) {
            trimmed = "";
        }
        viewModel.loading.setValue(!StringsKt.isBlank(trimmed) && Patterns.EMAIL_ADDRESS.matcher(trimmed).matches());
    }

    public ForgotPasswordEmailObserver(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
