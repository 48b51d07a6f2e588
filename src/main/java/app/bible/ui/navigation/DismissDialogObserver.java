/*
 * Observer that dismisses the navigation dialog whenever its event stream emits.
 */
package app.bible.ui.navigation;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogObserver implements androidx.lifecycle.Observer {
    public final BibleNavigationDialog dialog;

    public DismissDialogObserver(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        // Void has no instances, so the event value is always null and only the emission itself
        // matters.
        Void event = (Void) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        Intrinsics.checkNotNullParameter(bibleNavigationDialog, "this$0");
        bibleNavigationDialog.dismiss();
    }
}
