/*
 * Passes the book screen's navigation event on to the activity-scoped TabNavigationViewModel by
 * setting its chapterTabSignal, so every observer of that signal reacts to a book tap. The
 * fragment's sharedViewModel is read when the event arrives, so onCreateView must already have
 * run.
 */
package bible.nav.book;

import app.bible.selection.TabNavigationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NavEventObserver implements Observer {
    public final BibleNavBookFragment fragment;

    public NavEventObserver(BibleNavBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavBookFragment fragment = this.fragment;
        Void event = (Void) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TabNavigationViewModel tabNavigationViewModel = fragment.sharedViewModel;
        if (tabNavigationViewModel != null) {
            // A null value is enough, since observers of the signal only need to know that it
            // fired.
            tabNavigationViewModel.chapterTabSignal.setValue(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navInnerSharedVm");
            throw null;
        }
    }
}
