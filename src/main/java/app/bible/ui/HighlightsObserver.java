/*
 * Passes each highlighted-verses list to the fragment's BibleWebView, where setHighlightedVerses
 * either keeps it for onReady or sends it serialized with the view's Gson. An unassigned bibleView
 * throws UninitializedPropertyAccessException.
 */
package app.bible.ui;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HighlightsObserver implements androidx.lifecycle.Observer {
    public final BibleFragment fragment;

    public HighlightsObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        List list = (List) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        if (bibleView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bibleView");
            throw null;
        }
        bibleView.setHighlightedVerses(list);
    }
}
