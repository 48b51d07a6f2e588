/*
 * Click listener that opens a new BibleNavVersionsFragment through the navigation dialog's child
 * fragment manager.
 */
package app.bible.ui.navigation;

import android.view.View;

import app.bible.ui.navigation.versions.BibleNavVersionsFragment;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final BibleNavigationDialog dialog;

    public ShowDialogClickListener(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void onClick(View view) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        Intrinsics.checkNotNullParameter(bibleNavigationDialog, "this$0");
        // newInstance receives true and null as its two arguments, and show receives no tag, so
        // the fragment cannot later be looked up by tag.
        BibleNavVersionsFragment.Companion.newInstance(true, null).show(bibleNavigationDialog.getChildFragmentManager(), (String) null);
    }
}
