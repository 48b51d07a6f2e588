/*
 * Click handler for the auth submit button; it calls the fragment's submit, the same entry point
 * the Done keyboard action reaches through AuthEditorActionListener, so both paths behave alike.
 */
package d.a.a.a.i.auth.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.auth.ui.AuthFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AuthSubmitClickListener implements View.OnClickListener {
    public final AuthFragment fragment;

    public AuthSubmitClickListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public final void onClick(View view) {
        AuthFragment authFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = AuthFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(authFragment, "this$0");
        authFragment.submit();
    }
}
