/*
 * Copies a checkbox's checked state into the registration view model's termsAccepted value.
 * Checking and unchecking are both written, so the view model always mirrors the box.
 */
package app.registration.ui;

import android.widget.CompoundButton;

import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;
import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public CheckedChangeListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RegistrationFragment registrationFragment = this.fragment;
        kotlin.reflect.KProperty<Object>[] properties = RegistrationFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
        RegistrationViewModel registrationViewModel = registrationFragment.viewModel;
        // viewModel is late-initialised. A toggle that fires before it is set throws
        // UninitializedPropertyAccessException instead of being ignored.
        if (registrationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The primitive isChecked is boxed to a Boolean here. A toggle to the same state is still
        // written.
        registrationViewModel.termsAccepted.setValue(isChecked);
    }
}
