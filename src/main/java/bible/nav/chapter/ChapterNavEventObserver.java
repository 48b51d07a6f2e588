package bible.nav.chapter;

import app.bible.selection.TabNavigationViewModel;

import h.r.Observer;

import m.r.c.Intrinsics;
import m.u.KProperty;

/**
 * Relays a chapter navigation event to the activity-shared view model by passing null to its
 * verseTabSignal. The event itself carries no value.
 */
public final class ChapterNavEventObserver implements Observer {
    public final ChapterFragment fragment;

    public ChapterNavEventObserver(ChapterFragment chapterFragment) {
        this.fragment = chapterFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterFragment chapterFragment = this.fragment;
        Void event = (Void) obj;
        KProperty<Object>[] kPropertyArr = ChapterFragment.properties;
        Intrinsics.e(chapterFragment, "this$0");
        TabNavigationViewModel tabNavigationViewModel = chapterFragment.selectionViewModel;
        if (tabNavigationViewModel != null) {
            tabNavigationViewModel.verseTabSignal.m(null);
        } else {
            Intrinsics.l("navInnerSharedVm");
            throw null;
        }
    }
}
