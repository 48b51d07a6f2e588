/*
 * Sends each verse id to the fragment's BibleWebView.scrollToVerse, which keeps the first id for
 * onReady or dispatches a scroll-to-verse event. An unassigned bibleView throws
 * UninitializedPropertyAccessException.
 */
package app.bible.ui;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import androidx.lifecycle.Observer;

public final class ScrollToVerseObserver implements androidx.lifecycle.Observer {
    public final BibleFragment fragment;

    public ScrollToVerseObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        String verseId = (String) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        if (bibleView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bibleView");
            throw null;
        }
        bibleView.scrollToVerse(verseId);
    }
}
