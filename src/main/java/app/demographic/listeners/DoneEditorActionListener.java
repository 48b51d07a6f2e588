/*
 * Editor action listener for the fragment's text fields that hides the soft keyboard when the done
 * action arrives.
 */
package app.demographic.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.common.ui.BaseMvvmFragment;

import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    public final DemographicFragment fragment;

    public DoneEditorActionListener(DemographicFragment demographicFragment) {
        this.fragment = demographicFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        BaseMvvmFragment fragment = this.fragment;
        boolean handled;
        // 6 is the "done" IME action
        if (actionId == 6) {
            fragment.hideKeyboard();
            handled = true;
        } else {
            handled = false;
        }
        // Returning true marks the done action as consumed, so the system does not apply its own
        // handling for it, while any other action returns false and gets the default behaviour.
        return handled;
    }
}
