package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import h.r.h0;

import m.r.c.j_2;

public final class ViewModelBooleanObserver implements h0 {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelBooleanObserver(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // The boolean itself is ignored; every emission, true, false or null, leads to the same
        // full form revalidation.
        Boolean bool = (Boolean) obj;
        j_2.e(registrationViewModel, "this$0");
        registrationViewModel.validateForm();
    }
}
