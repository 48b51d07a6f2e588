package app.bible.selection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.i18n.SingleLiveEvent;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

/**
 * Interacts with the selection mechanism
 * from without the dialog.
 */
public final class LinkSelectionViewModel extends ViewModel {
    /**
     * This carries the confirmed link to the caller. The dialog sets it once per confirm event.
     */
    public final SingleLiveEvent<BibleLink> linkSignal = new SingleLiveEvent<>();
    public final LiveData<BibleLink> linkEvent = this.linkSignal;
}
