/*
 * Holds three events without payload: switch the dialog to the chapter page, switch it to the
 * verse page, or confirm the selection. Writers set the signal, and the dialog observes the
 * matching LiveData view.
 */
package app.bible.selection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.i18n.SingleLiveEvent;

/**
 * Interacts with the selection mechanism
 * from within the dialog.
 */
public final class TabNavigationViewModel extends ViewModel {
    public final SingleLiveEvent<Void> chapterTabSignal = new SingleLiveEvent<>();
    public final LiveData<Void> chapterTabEvent = this.chapterTabSignal;
    public final SingleLiveEvent<Void> verseTabSignal = new SingleLiveEvent<>();
    public final LiveData<Void> verseTabEvent = this.verseTabSignal;
    public final SingleLiveEvent<Void> confirmSignal = new SingleLiveEvent<>();
    public final LiveData<Void> confirmEvent = this.confirmSignal;
}
