/*
 * Dialog fragment base whose showSafely avoids double display, setting a flag after a successful
 * show and clearing it in onDismiss.
 */
package app.common.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import timber.log.Timber;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public boolean showing;

    public final void showSafely(FragmentManager manager) {
        // Does nothing if the fragment is added or flagged; a failing show is logged and leaves
        // the flag false, so a later call may retry.
        if (!this.isAdded() && !this.showing) {
            try {
                super.show(manager, getClass().getSimpleName());
                this.showing = true;
            } catch (Exception e) {
                Object[] args = new Object[]{getClass().getSimpleName()};
                Timber.e(e, "Show dialog error: %s", args);
            }

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.showing = false;
    }

}
