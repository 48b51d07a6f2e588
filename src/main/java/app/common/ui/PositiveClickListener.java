package app.common.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards a click on the dialog's positive button to the fragment's positiveListener.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final MessageDialogFragment fragment;

    public PositiveClickListener(MessageDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked (ex.
     *               {@link DialogInterface#BUTTON_POSITIVE}) or the position
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listener is read at click time, so one set after the dialog was built still runs. If
        // it is null, the click does nothing.
        Function0<Unit> positiveListener = fragment.positiveListener;
        if (positiveListener != null) {
            positiveListener.invoke();
        }
    }
}
