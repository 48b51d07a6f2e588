package app.bible.ui.navigation;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import h.r.h0;

import m.r.c.Intrinsics;

/**
 * Shows each emitted subtitle in the dialog's subtitle view.
 */
public final class SubtitleObserver implements h0 {
    public final BibleNavigationDialog dialog;

    public SubtitleObserver(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void a(Object obj) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        String str = (String) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.companion;
        Intrinsics.e(bibleNavigationDialog, "this$0");
        // A null value leaves the subtitle view empty.
        bibleNavigationDialog.getBinding().subtitleText.setText(str);
    }
}
