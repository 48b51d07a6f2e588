/*
 * Observer that copies each emitted string into the navigation dialog's chosen-version link text
 * view.
 */
package app.bible.ui.navigation;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleObserver implements androidx.lifecycle.Observer {
    public final BibleNavigationDialog dialog;

    public SubtitleObserver(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        String str = (String) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        Intrinsics.checkNotNullParameter(bibleNavigationDialog, "this$0");
        // The string is set as is, with no length limit; a null value leaves the text view empty,
        // since TextView treats null text as empty.
        bibleNavigationDialog.getBinding().bibleNavVersionsChosenLinkTv.setText(str);
    }
}
