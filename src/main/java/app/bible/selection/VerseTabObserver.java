package app.bible.selection;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

/**
 * Switches the pager to the "Verse" page
 * when the verse tab event fires.
 */
public final class VerseTabObserver implements Observer<Void> {
    public final BibleSelectionDialog dialog;

    public VerseTabObserver(BibleSelectionDialog bibleSelectionDialog) {
        this.dialog = bibleSelectionDialog;
    }

    @Override
    public final void onChanged(Void it) {
        // The position comes from the tab enum, the same mapping the pager adapter uses for each
        // page.
        this.dialog.getBinding().pager.setCurrentItem(BibleNavigationDialog.BibleNavTab.VERSE.getPosition());
    }
}
