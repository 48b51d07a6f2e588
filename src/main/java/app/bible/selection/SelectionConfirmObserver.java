/*
 * Handles the confirm event by sending the dialog's current static selection to the
 * activity-scoped link view model and then closing the dialog.
 */
package app.bible.selection;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

/**
 * Publishes the selected link and closes the dialog on the confirm event.
 */
public final class SelectionConfirmObserver implements Observer<Void> {
    public final BibleSelectionDialog dialog;

    public SelectionConfirmObserver(BibleSelectionDialog bibleSelectionDialog) {
        this.dialog = bibleSelectionDialog;
    }

    @Override
    public final void onChanged(Void it) {
        LinkSelectionViewModel selectionSharedVm = this.dialog.selectionSharedVm;
        BibleLink link = BibleSelectionDialog.selectedLink;
        // The link is published before dismissing; setValue must run on the main thread, where
        // LiveData observer callbacks are delivered.
        selectionSharedVm.linkSignal.setValue(link);
        this.dialog.dismiss();
    }
}
