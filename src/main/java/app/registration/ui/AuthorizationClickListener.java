/*
 * Click handler that asks the registration fragment's view model to go to the authorization
 * screen. It does this by setting the navigation value to Destination.AUTHORIZATION. The fragment
 * itself does no navigating here; it acts on whatever watches that value.
 */
package app.registration.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;
import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationClickListener implements View.OnClickListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public AuthorizationClickListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationFragment registrationFragment = this.fragment;
        kotlin.reflect.KProperty<Object>[] properties = RegistrationFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
        RegistrationViewModel registrationViewModel = registrationFragment.viewModel;
        // viewModel is a late-initialised field. A click that arrives before the fragment assigns
        // it throws UninitializedPropertyAccessException rather than a NullPointerException.
        if (registrationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        registrationViewModel.navigation.setValue(RegistrationFragment.Destination.AUTHORIZATION);
    }
}
