package app.bible.ui;

import android.content.res.ColorStateList;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import h.r.h0;

/**
 * Applies a selection-toolbar state to the fragment's BibleWebView. The value must be a
 * BibleSelectionTbData, or the cast throws ClassCastException.
 */
public final class BibleStateObserver implements h0 {
    public final BibleFragment fragment;

    public BibleStateObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void a(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        BibleSelectionTbData data = (BibleSelectionTbData) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        // If the fragment holds no bibleView, the handler throws instead of updating anything.
        if (bibleView == null) {
            m.r.c.j_2.l("bibleView");
            throw null;
        }
        j.h.b.a_2.f(bibleView.selectionToolbar, 0L, 1);
        bibleView.selectionLinkTv.setText(data.linkText);
        if (data.bookmarkVisible) {
            j.h.b.a_2.X0(bibleView.selectionBookmarkIv);
            // The tint is app_primary for a bookmarked selection and btn_disabled_2 otherwise.
            int color = data.bookmarked ? R.color.app_primary : R.color.btn_disabled_2;
            bibleView.selectionBookmarkIv.setImageTintList(
                    ColorStateList.valueOf(h.i.d.a_2.b(bibleView.binding.getRoot().getContext(), color)));
            bibleView.selectionBookmarkIv.setOnClickListener(new BookmarkClickListener(data, bibleView));
        } else {
            j.h.b.a_2.P(bibleView.selectionBookmarkIv);
        }
        bibleView.versesAdapter.setSelectedColorList(data.selectedColors);
        // New listeners are built for each value, so clicks act on this selection's data.
        bibleView.versesAdapter.setListener(new HighlightColorListener(bibleView, data));
        bibleView.selectionCopyIv.setOnClickListener(new SelectionCopyClickListener(bibleView, data));
    }
}
