/*
 * Holds three Void event streams, named for a chapter tab, a verse tab and a dismiss request, each
 * backed by its own SingleLiveEvent.
 */
package app.bible.ui.navigation;

import androidx.lifecycle.LiveData;

import app.i18n.SingleLiveEvent;

import androidx.lifecycle.ViewModel;

public final class BibleNavigationEventsViewModel extends androidx.lifecycle.ViewModel {
    public final LiveData<Void> chapterTab;
    public final SingleLiveEvent<Void> chapterTabEvent;
    public final LiveData<Void> dismissRequest;
    public final SingleLiveEvent<Void> dismissEvent;
    public final LiveData<Void> verseTab;
    public final SingleLiveEvent<Void> verseTabEvent;

    public BibleNavigationEventsViewModel() {
        // Each pair of fields holds one shared object typed two ways, so an event raised through
        // the SingleLiveEvent field reaches observers of the matching LiveData field.
        SingleLiveEvent<Void> singleLiveEvent = new SingleLiveEvent<>();
        this.chapterTabEvent = singleLiveEvent;
        this.chapterTab = singleLiveEvent;
        SingleLiveEvent<Void> singleLiveEvent2 = new SingleLiveEvent<>();
        this.verseTabEvent = singleLiveEvent2;
        this.verseTab = singleLiveEvent2;
        SingleLiveEvent<Void> singleLiveEvent3 = new SingleLiveEvent<>();
        this.dismissEvent = singleLiveEvent3;
        this.dismissRequest = singleLiveEvent3;
    }
}
