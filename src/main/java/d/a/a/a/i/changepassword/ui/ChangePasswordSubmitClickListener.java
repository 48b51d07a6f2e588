/*
 * Click handler for the change-password submit button; it calls submitChangePassword on the
 * fragment, the same method the Done keyboard action reaches through
 * ChangePasswordEditorActionListener.
 */
package d.a.a.a.i.changepassword.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ChangePasswordSubmitClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordSubmitClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = ChangePasswordFragment.delegatedProperties;
        // Throws if this handler was constructed with a null fragment, before any submit logic
        // runs.
        Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
        changePasswordFragment.submitChangePassword();
    }
}
