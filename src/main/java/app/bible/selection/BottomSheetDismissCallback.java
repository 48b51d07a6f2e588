package app.bible.selection;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Dismisses the dialog once the sheet enters the hidden state.
 */
public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BibleSelectionDialog dialog;

    public BottomSheetDismissCallback(BibleSelectionDialog bibleSelectionDialog) {
        this.dialog = bibleSelectionDialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Dismiss only once the sheet has been fully hidden.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
