/*
 * A third observer with the same effect as ChangePasswordStateListener and
 * ChangePasswordStateObserver: each change of an observed String triggers updateSubmitEnabled on
 * the change-password view model, whatever the value.
 */
package app.startup.password;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.startup.changePassword.ChangePasswordViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordStateWatcher implements Observer {
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordStateWatcher(ChangePasswordViewModel changePasswordViewModel) {
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(changePasswordViewModel, "this$0");
        changePasswordViewModel.updateSubmitEnabled();
    }
}
