package app.bible.ui;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import h.r.h0;

import java.util.List;

/**
 * Forwards each chapter verse list to the BibleWebView. It throws if the fragment has no
 * bibleView.
 */
public final class ChapterContentObserver implements h0 {
    public final BibleFragment fragment;

    public ChapterContentObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void a(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        List list = (List) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        if (bibleView == null) {
            m.r.c.j_2.l("bibleView");
            throw null;
        }
        bibleView.setChapterContent(list);
    }
}
