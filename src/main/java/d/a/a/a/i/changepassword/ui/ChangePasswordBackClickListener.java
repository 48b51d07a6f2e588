/*
 * Click handler for the change-password back control: it hides the soft keyboard first and then
 * pops the current destination from the navigation back stack, mirroring AuthBackClickListener.
 */
package d.a.a.a.i.changepassword.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ChangePasswordBackClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordBackClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = ChangePasswordFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
        changePasswordFragment.hideKeyboard();
        // findNavController walks up from this fragment to its NavHostFragment; with no back stack
        // entry to pop, the call returns false and nothing changes.
        NavHostFragment.findNavController(changePasswordFragment).popBackStack();
    }
}
