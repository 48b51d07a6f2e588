package app.bible.ui;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import h.r.h0;

/**
 * Forwards a verse id to scroll to. It throws if the fragment has no bibleView.
 */
public final class ScrollToVerseObserver implements h0 {
    public final BibleFragment fragment;

    public ScrollToVerseObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void a(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        String verseId = (String) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        if (bibleView == null) {
            m.r.c.j_2.l("bibleView");
            throw null;
        }
        bibleView.scrollToVerse(verseId);
    }
}
