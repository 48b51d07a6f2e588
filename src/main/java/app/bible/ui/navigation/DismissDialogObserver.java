package app.bible.ui.navigation;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import h.r.h0;

import m.r.c.Intrinsics;

public final class DismissDialogObserver implements h0 {
    public final BibleNavigationDialog dialog;

    public DismissDialogObserver(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void a(Object obj) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        // The value carries no payload; any emission closes the dialog.
        Void event = (Void) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.companion;
        Intrinsics.e(bibleNavigationDialog, "this$0");
        // Dismisses the whole navigation dialog, not only the current tab.
        bibleNavigationDialog.dismiss();
    }
}
