/*
 * Keyboard action handler for the auth form: the Done action submits the form through the
 * fragment, and every other action is left to the default handling.
 */
package d.a.a.a.i.auth.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import ralleno.esd.ssplus.components.startup.auth.ui.AuthFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AuthEditorActionListener implements TextView.OnEditorActionListener {
    public final AuthFragment fragment;

    public AuthEditorActionListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AuthFragment authFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = AuthFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(authFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Returning false lets the TextView apply its default behaviour, for example moving
            // focus on a Next action.
            return false;
        }
        authFragment.submit();
        // True marks the action as consumed, so no default handling follows the submit.
        return true;
    }
}
