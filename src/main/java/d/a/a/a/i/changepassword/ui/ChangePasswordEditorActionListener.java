/*
 * Keyboard action handler for the change-password form: the Done action submits the password
 * change, while every other action falls through to the TextView's default handling.
 */
package d.a.a.a.i.changepassword.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ChangePasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordEditorActionListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = ChangePasswordFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // False leaves the event unhandled, so actions such as Next keep their usual focus
            // movement.
            return false;
        }
        changePasswordFragment.submitChangePassword();
        // True consumes Done, so the TextView's default Done handling, such as closing the
        // keyboard, does not also run.
        return true;
    }
}
