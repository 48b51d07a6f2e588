/*
 * Bottom sheet callback that dismisses its navigation dialog once the sheet reaches the hidden
 * state and otherwise does nothing.
 */
package app.bible.ui.navigation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnCollapseCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BibleNavigationDialog dialog;

    public DismissOnCollapseCallback(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public void onSlide(View view, float f) {
        // Slide progress is not used; only the null check on the sheet view runs.
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    @Override
    public void onStateChanged(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // Dismiss only once the sheet has been fully hidden.
        if (i == BottomSheetBehavior.STATE_HIDDEN) {
            // Other states, such as collapsed or expanded, leave the dialog open.
            this.dialog.dismiss();
        }
    }
}
