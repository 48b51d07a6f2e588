/*
 * On a long press, shows a fixed toast through the fragment's showMessage. Returning true marks
 * the press as handled, so no ordinary click follows it.
 */
package app.startup.privacy.ui;

import android.view.View;

import app.common.ui.MessageData;

import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;

public final class PrivacyEasterEggLongClickListener implements View.OnLongClickListener {
    public final PrivacyAndTermsFragment fragment;

    // Easter egg message on long press
    @Override
    public final boolean onLongClick(View view) {
        // The message text is passed on unchanged, already in its final form.
        fragment.showMessage(new MessageData.ToastMessage("From Brightleaf Labs with love \ud83d\udc0b\u2764\ufe0f"));
        return true;
    }

    public PrivacyEasterEggLongClickListener(PrivacyAndTermsFragment fragment) {
        this.fragment = fragment;
    }
}
