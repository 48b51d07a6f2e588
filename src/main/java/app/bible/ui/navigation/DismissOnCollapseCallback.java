package app.bible.ui.navigation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import m.r.c.Intrinsics;

public final class DismissOnCollapseCallback extends BottomSheetBehavior.d_2 {
    public final BibleNavigationDialog dialog;

    public DismissOnCollapseCallback(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public void a(View view, float f) {
        // Slide offsets are ignored.
        Intrinsics.e(view, "bottomSheet");
    }

    @Override
    public void b(View view, int i) {
        Intrinsics.e(view, "bottomSheet");
        // Only state value 2 dismisses the dialog; every other state is ignored.
        if (i == 2) {
            this.dialog.dismiss();
        }
    }
}
