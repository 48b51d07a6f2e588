/*
 * LiveData observer tied to one RegistrationViewModel. It calls validateForm on every String
 * emission it receives. The value is cast but ignored, so validation depends only on state the
 * view model already holds.
 */
package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelSignalObserver implements Observer<Object> {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelSignalObserver(RegistrationViewModel registrationViewModel) {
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
