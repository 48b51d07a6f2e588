package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import h.r.h0;

import m.r.c.j_2;

public final class ViewModelRetryObserver implements h0 {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelRetryObserver(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // The cast value is never read; any emission, including null, only triggers a full
        // revalidation of the form.
        String str = (String) obj;
        j_2.e(registrationViewModel, "this$0");
        registrationViewModel.validateForm();
    }
}
