/*
 * LiveData observer tied to one RegistrationViewModel. It re-runs validateForm whenever the
 * observed Boolean changes. The emitted value is only cast and never read, so any emission
 * triggers validation, including a repeat of the same value.
 */
package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelBooleanObserver implements Observer<Object> {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelBooleanObserver(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override // h.r.h0
    public final void onChanged(Object obj) {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // A null value passes this cast, while a non-Boolean value throws ClassCastException.
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
        registrationViewModel.validateForm();
    }
}
