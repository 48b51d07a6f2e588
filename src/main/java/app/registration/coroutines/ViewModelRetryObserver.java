/*
 * LiveData observer tied to one RegistrationViewModel. It re-runs validateForm each time the
 * observed String changes. The emitted text is only cast and never read, so any emission, an empty
 * string included, triggers validation.
 */
package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelRetryObserver implements Observer<Object> {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelRetryObserver(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override // h.r.h0
    public final void onChanged(Object obj) {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // A null value passes this cast, while a non-String value throws ClassCastException.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
        registrationViewModel.validateForm();
    }
}
