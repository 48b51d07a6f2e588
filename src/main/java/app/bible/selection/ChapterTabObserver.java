package app.bible.selection;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

/**
 * Switches the pager to the "Chapter" page
 * when the chapter tab event fires.
 */
public final class ChapterTabObserver implements Observer<Void> {
    public final BibleSelectionDialog dialog;

    public ChapterTabObserver(BibleSelectionDialog bibleSelectionDialog) {
        this.dialog = bibleSelectionDialog;
    }

    @Override
    public final void onChanged(Void it) {
        // The position comes from the tab enum, so it stays in step with the pager adapter's page
        // order.
        this.dialog.getBinding().pager.setCurrentItem(BibleNavigationDialog.BibleNavTab.CHAPTER.getPosition());
    }
}
