/*
 * Passes the chapter screen's navigation event on to the activity-scoped TabNavigationViewModel by
 * setting its verseTabSignal, so observers of that signal react to a chapter choice. The
 * fragment's selectionViewModel is read when the event arrives and throws if it was never set.
 */
package bible.nav.chapter;

import app.bible.selection.TabNavigationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterNavEventObserver implements Observer {
    public final ChapterFragment fragment;

    public ChapterNavEventObserver(ChapterFragment chapterFragment) {
        this.fragment = chapterFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterFragment chapterFragment = this.fragment;
        Void event = (Void) obj;
        Intrinsics.checkNotNullParameter(chapterFragment, "this$0");
        TabNavigationViewModel tabNavigationViewModel = chapterFragment.selectionViewModel;
        if (tabNavigationViewModel != null) {
            tabNavigationViewModel.verseTabSignal.setValue(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navInnerSharedVm");
            throw null;
        }
    }
}
