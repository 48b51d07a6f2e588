package app.registration.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;
import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import m.r.c.j_2;

public final class AuthorizationClickListener implements View.OnClickListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public AuthorizationClickListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationFragment registrationFragment = this.fragment;
        m.u.f<Object>[] properties = RegistrationFragment.bindingProperties;
        j_2.e(registrationFragment, "this$0");
        RegistrationViewModel registrationViewModel = registrationFragment.viewModel;
        // With no view model assigned, the click ends in a throw rather than being ignored.
        if (registrationViewModel == null) {
            j_2.l("viewModel");
            throw null;
        }
        // This hands a destination to the view model instead of navigating directly, unlike
        // BackClickListener, which drives the nav controller itself.
        registrationViewModel.navigation.m(RegistrationFragment.Destination.AUTHORIZATION);
    }
}
