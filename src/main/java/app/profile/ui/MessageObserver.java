/*
 * Forwards every MessageData emitted to it to the fragment's showMessage, so toasts and dialogs
 * are shown in one place whatever produced them.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import app.common.ui.MessageData;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class MessageObserver implements Observer {
    public final ProfileEditingFragment fragment;

    public MessageObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        MessageData messageData = (MessageData) obj;
        profileEditingFragment.showMessage(messageData);
    }
}
