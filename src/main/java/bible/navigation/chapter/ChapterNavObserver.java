/*
 * LiveData observer that, on each emission, sets verseTabEvent to null on the fragment's
 * navInnerSharedVm. The emitted value is ignored; only the arrival of an event counts.
 */
package bible.navigation.chapter;

import app.bible.ui.navigation.BibleNavigationEventsViewModel;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterNavObserver implements Observer {
    public final ChapterNavFragment fragment;

    public ChapterNavObserver(ChapterNavFragment chapterNavFragment) {
        this.fragment = chapterNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterNavFragment chapterNavFragment = this.fragment;
        Void event = (Void) obj;
        Intrinsics.checkNotNullParameter(chapterNavFragment, "this$0");
        BibleNavigationEventsViewModel bibleNavigationEventsViewModel = chapterNavFragment.navInnerSharedVm;
        // navInnerSharedVm must be assigned before the first emission; otherwise an
        // UninitializedPropertyAccessException naming it is thrown.
        if (bibleNavigationEventsViewModel != null) {
            bibleNavigationEventsViewModel.verseTabEvent.setValue(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navInnerSharedVm");
            throw null;
        }
    }
}
