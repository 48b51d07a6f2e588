/*
 * LiveData observer tied to one RegistrationViewModel. It calls validateForm each time the
 * observed text changes. The value is cast to String and otherwise unused, so the view model
 * re-checks the whole form, not just this field.
 */
package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelTextObserver implements Observer<Object> {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelTextObserver(RegistrationViewModel registrationViewModel) {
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
