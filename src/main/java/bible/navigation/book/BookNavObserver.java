/*
 * LiveData observer that, on each emission, sets chapterTabEvent to null on the fragment's
 * navInnerSharedVm. The emitted value is ignored; only the arrival of an event counts.
 */
package bible.navigation.book;

import app.bible.ui.navigation.BibleNavigationEventsViewModel;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class BookNavObserver implements Observer {
    public final BookNavFragment fragment;

    public BookNavObserver(BookNavFragment bookNavFragment) {
        this.fragment = bookNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BookNavFragment bookNavFragment = this.fragment;
        Void event = (Void) obj;
        Intrinsics.checkNotNullParameter(bookNavFragment, "this$0");
        BibleNavigationEventsViewModel bibleNavigationEventsViewModel = bookNavFragment.navInnerSharedVm;
        // navInnerSharedVm must be assigned before the first emission; otherwise an
        // UninitializedPropertyAccessException naming it is thrown.
        if (bibleNavigationEventsViewModel != null) {
            bibleNavigationEventsViewModel.chapterTabEvent.setValue(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navInnerSharedVm");
            throw null;
        }
    }
}
