package app.profile.ui;

import app.common.ui.MessageData;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

/**
 * Passes every MessageData value to the fragment's showMessage without filtering it.
 */
public final class MessageObserver implements h.r.h0 {
    public final ProfileEditingFragment fragment;

    public MessageObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        MessageData messageData = (MessageData) obj;
        profileEditingFragment.showMessage(messageData);
    }
}
