/*
 * Click handler for the auth screen's back control: it dismisses the soft keyboard and then pops
 * the current destination off the navigation back stack.
 */
package d.a.a.a.i.auth.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.startup.auth.ui.AuthFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AuthBackClickListener implements View.OnClickListener {
    public final AuthFragment fragment;

    public AuthBackClickListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public final void onClick(View view) {
        AuthFragment authFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = AuthFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(authFragment, "this$0");
        authFragment.hideKeyboard();
        // When the back stack has nothing to pop, popBackStack returns false and the screen stays
        // where it is.
        NavHostFragment.findNavController(authFragment).popBackStack();
    }
}
