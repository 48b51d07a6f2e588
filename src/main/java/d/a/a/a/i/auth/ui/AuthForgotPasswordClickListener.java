/*
 * Click handler that asks the auth view model to navigate to the forgot-password screen by posting
 * FORGOT_PASSWORD to its destinations stream.
 */
package d.a.a.a.i.auth.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.auth.ui.AuthFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AuthForgotPasswordClickListener implements View.OnClickListener {
    public final AuthFragment fragment;

    public AuthForgotPasswordClickListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public final void onClick(View view) {
        AuthFragment authFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = AuthFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(authFragment, "this$0");
        // postValue delivers on the main thread later, so if several destinations are posted
        // before delivery, only the last one reaches observers.
        authFragment.getViewModel().getDestinations().postValue(Destination.FORGOT_PASSWORD);
    }
}
