/*
 * Click handler for the registration submit button. It calls the fragment's submit method, the
 * same entry point that EditorActionListener uses for the keyboard's done action, so both paths
 * behave alike.
 */
package app.registration.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public SubmitClickListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationFragment registrationFragment = this.fragment;
        kotlin.reflect.KProperty<Object>[] properties = RegistrationFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
        registrationFragment.submit();
    }
}
