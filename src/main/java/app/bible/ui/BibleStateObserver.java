/*
 * Applies each BibleSelectionTbData value to the selection toolbar of the fragment's BibleWebView.
 * The toolbar fades in and shows the title, the bookmark icon is shown tinted or hidden, and new
 * listeners and a new selected-color list are built from that value. The fragment's bibleView must
 * already be assigned.
 */
package app.bible.ui;

import android.content.res.ColorStateList;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import androidx.lifecycle.Observer;

public final class BibleStateObserver implements androidx.lifecycle.Observer {
    public final BibleFragment fragment;

    public BibleStateObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        BibleSelectionTbData data = (BibleSelectionTbData) e2;
        BibleWebView bibleView = bibleFragment.bibleView;
        // An unassigned bibleView ends in UninitializedPropertyAccessException rather than a null
        // dereference.
        if (bibleView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bibleView");
            throw null;
        }
        common.android.ext.ViewExt.fadeIn(bibleView.selectionToolbar);
        bibleView.selectionLinkTv.setText(data.title);
        if (data.shouldShowBookmark) {
            common.android.ext.ViewExt.visible(bibleView.selectionBookmarkIv);
            // For example, a bookmarked selection tints the icon app_primary, and any other
            // selection tints it btn_disabled_2.
            int color = data.isBookmarked ? R.color.app_primary : R.color.btn_disabled_2;
            bibleView.selectionBookmarkIv.setImageTintList(
                    ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(bibleView.binding.getRoot().getContext(), color)));
            // Each value installs fresh listeners that hold that value and view, replacing the
            // ones from the previous value.
            bibleView.selectionBookmarkIv.setOnClickListener(new BookmarkToggleClickListener(data, bibleView));
        } else {
            common.android.ext.ViewExt.gone(bibleView.selectionBookmarkIv);
        }
        bibleView.versesAdapter.setSelectedColorList(data.selectedColorList);
        bibleView.versesAdapter.setListener(new HighlightColorLambda(bibleView, data));
        bibleView.selectionCopyIv.setOnClickListener(new BookmarkVersesClickListener(bibleView, data));
    }
}
