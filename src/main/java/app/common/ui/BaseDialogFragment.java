package app.common.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import h.b.c.r_2;

public abstract class BaseDialogFragment extends r_2 {
    public boolean showing;

    public final void showSafely(FragmentManager manager) {
        // Does nothing if the fragment is already added or not yet dismissed. showing is reset in
        // onDismiss.
        if (!this.isAdded() && !this.showing) {
            try {
                super.show(manager, j.h.b.a_2.L(this, null, 1));
                this.showing = true;
            } catch (Exception e) {
                Object[] args = new Object[]{j.h.b.a_2.L(this, null, 1)};
                s.a.a_2.d.d(e, "Show dialog error: %s", args);
            }

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.showing = false;
    }

}
