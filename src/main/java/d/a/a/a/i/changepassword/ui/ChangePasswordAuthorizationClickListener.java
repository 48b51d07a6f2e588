/*
 * Click handler that sends the change-password screen to authorization by setting AUTHORIZATION on
 * the view model's navigationEvents.
 */
package d.a.a.a.i.changepassword.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.changePassword.ChangePasswordViewModel;
import ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ChangePasswordAuthorizationClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordAuthorizationClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = ChangePasswordFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
        ChangePasswordViewModel changePasswordViewModel = changePasswordFragment.viewModel;
        // viewModel is null until the fragment assigns it; a click before that throws
        // UninitializedPropertyAccessException naming viewModel.
        if (changePasswordViewModel != null) {
            // setValue dispatches at once and must run on the main thread, which holds because
            // click callbacks arrive there.
            changePasswordViewModel.navigationEvents.setValue(ChangePasswordFragment.Destination.AUTHORIZATION);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // Not reached, as the call above always throws.
            throw null;
        }
    }
}
