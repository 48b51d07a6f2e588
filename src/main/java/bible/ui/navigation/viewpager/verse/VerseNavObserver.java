/*
 * LiveData observer that, on each emission, sets dismissEvent to null on the fragment's
 * navInnerSharedVm. The emitted value is ignored; only the arrival of an event counts.
 */
package bible.ui.navigation.viewpager.verse;

import app.bible.ui.navigation.BibleNavigationEventsViewModel;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class VerseNavObserver implements Observer {
    public final NavVerseFragment fragment;

    public VerseNavObserver(NavVerseFragment navVerseFragment) {
        this.fragment = navVerseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NavVerseFragment navVerseFragment = this.fragment;
        Void event = (Void) obj;
        Intrinsics.checkNotNullParameter(navVerseFragment, "this$0");
        BibleNavigationEventsViewModel bibleNavigationEventsViewModel = navVerseFragment.navInnerSharedVm;
        // navInnerSharedVm must be assigned before the first emission; otherwise an
        // UninitializedPropertyAccessException naming it is thrown.
        if (bibleNavigationEventsViewModel != null) {
            bibleNavigationEventsViewModel.dismissEvent.setValue(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navInnerSharedVm");
            throw null;
        }
    }
}
