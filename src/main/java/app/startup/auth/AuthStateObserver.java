/*
 * Same behaviour as AuthStateListener: each emission from the observed String source, whatever its
 * content, makes the bound auth view model validate its form again.
 */
package app.startup.auth;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.startup.auth.AuthViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStateObserver implements Observer {
    public final AuthViewModel viewModel;

    public AuthStateObserver(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AuthViewModel authViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(authViewModel, "this$0");
        authViewModel.validateForm();
    }
}
