package app.bible.selection;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Dismisses the dialog once the sheet enters state 2 (settling).
 */
public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BibleSelectionDialog dialog;

    public BottomSheetDismissCallback(BibleSelectionDialog bibleSelectionDialog) {
        this.dialog = bibleSelectionDialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // 2 is BottomSheetBehavior.STATE_SETTLING, so dismissal starts as soon as the sheet begins
        // settling, before it reaches a final state.
        if (newState == 2) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
