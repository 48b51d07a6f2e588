package app.bible.ui;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;
import ralleno.esd.ssplus.core.textsettings.FontSize;

import h.r.h0;

/**
 * Forwards each FontSize to the BibleWebView. It throws if the fragment has no bibleView.
 */
public final class FontSizeObserver implements h0 {
    public final BibleFragment fragment;

    public FontSizeObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void a(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        FontSize size = (FontSize) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        if (bibleView == null) {
            m.r.c.j_2.l("bibleView");
            throw null;
        }
        bibleView.applyFontSize(size);
    }
}
