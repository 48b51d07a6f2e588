/*
 * Forwards each FontSize to the fragment's BibleWebView.applyFontSize, which stores the first size
 * until the page is ready and otherwise sends it as a px value. An unassigned bibleView throws
 * UninitializedPropertyAccessException.
 */
package app.bible.ui;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;
import ralleno.esd.ssplus.core.textsettings.FontSize;

import androidx.lifecycle.Observer;

public final class FontSizeObserver implements androidx.lifecycle.Observer {
    public final BibleFragment fragment;

    public FontSizeObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        FontSize size = (FontSize) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        if (bibleView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bibleView");
            throw null;
        }
        bibleView.applyFontSize(size);
    }
}
