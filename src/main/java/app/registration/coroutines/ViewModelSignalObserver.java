package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import h.r.h0;

import m.r.c.j_2;

public final class ViewModelSignalObserver implements h0 {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelSignalObserver(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // The string is cast but unused, so each emission, including null, simply reruns
        // validation of the whole form.
        String str = (String) obj;
        j_2.e(registrationViewModel, "this$0");
        registrationViewModel.validateForm();
    }
}
