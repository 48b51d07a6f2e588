/*
 * Keyboard action handler for a registration text field. The done action submits the form through
 * the fragment; every other action id is reported as unhandled and left to the default IME
 * behaviour.
 */
package app.registration.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public EditorActionListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        RegistrationFragment registrationFragment = this.fragment;
        kotlin.reflect.KProperty<Object>[] properties = RegistrationFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
        boolean handled;
        // 6 is the "done" IME action
        if (actionId == 6) {
            // Submits the form through the same entry point that the submit button uses.
            registrationFragment.submit();
            // Returning true consumes the event, so the IME does not also run its default done
            // handling.
            handled = true;
        } else {
            // Actions such as next return false and fall through to the system's default handling.
            handled = false;
        }
        return handled;
    }
}
