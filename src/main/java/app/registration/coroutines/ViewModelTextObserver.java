package app.registration.coroutines;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;

import h.r.h0;

import m.r.c.j_2;

public final class ViewModelTextObserver implements h0 {
    public final /* synthetic */ RegistrationViewModel viewModel;

    public ViewModelTextObserver(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // The text is not inspected here; any change, including null, just asks the view model to
        // revalidate the form.
        String str = (String) obj;
        j_2.e(registrationViewModel, "this$0");
        registrationViewModel.validateForm();
    }
}
