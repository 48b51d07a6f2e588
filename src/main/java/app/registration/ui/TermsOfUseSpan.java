/*
 * Clickable text span for the terms-of-use link on the registration screen. A tap hides the
 * keyboard and sets the fragment view model's navigation value to TERMS_OF_USE; its observers
 * carry out the actual navigation.
 */
package app.registration.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;
import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseSpan extends ClickableSpan {
    public final /* synthetic */ RegistrationFragment fragment;

    public TermsOfUseSpan(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The keyboard is closed first and stays closed even if the viewModel check below throws.
        this.fragment.hideKeyboard();
        RegistrationViewModel registrationViewModel = this.fragment.viewModel;
        if (registrationViewModel != null) {
            registrationViewModel.navigation.setValue(RegistrationFragment.Destination.TERMS_OF_USE);
        } else {
            // Thrown when the span is tapped before the fragment has assigned its late-initialised
            // viewModel.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
