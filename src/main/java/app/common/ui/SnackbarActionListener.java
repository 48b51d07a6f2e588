/*
 * Snackbar action click handler that runs the positive-button callback of the message it was built
 * with.
 */
package app.common.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarActionListener implements View.OnClickListener {

    public final MessageData messageData;

    public SnackbarActionListener(MessageData messageData) {
        this.messageData = messageData;
    }

    @Override
    public final void onClick(View view) {
        MessageData messageData = this.messageData;
        // Only LocalizedSnackbarMessage is accepted; any other MessageData throws
        // ClassCastException here.
        Function0<Unit> listener = ((MessageData.LocalizedSnackbarMessage) messageData).positiveButtonListener;
        if (listener != null) {
            listener.invoke();
        }
    }

}
