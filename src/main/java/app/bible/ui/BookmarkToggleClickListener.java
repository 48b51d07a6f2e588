/*
 * Handles a click on the selection toolbar's bookmark icon. It retints the icon from the
 * isBookmarked flag of the $data snapshot it was built with, then passes that snapshot's verse ids
 * to the web view's listener.
 */
package app.bible.ui;

import android.content.res.ColorStateList;
import android.view.View;

import ralleno.esd.bag.R;


public final class BookmarkToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ BibleSelectionTbData $data;
    public final /* synthetic */ BibleWebView this$0;

    public BookmarkToggleClickListener(BibleSelectionTbData bibleSelectionTbData, BibleWebView bibleWebView) {
        this.$data = bibleSelectionTbData;
        this.this$0 = bibleWebView;
    }

    @Override
    public final void onClick(View view) {
        BibleSelectionTbData bibleSelectionTbData = this.$data;
        BibleWebView bibleWebView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleSelectionTbData, "$data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        // Tint shows the state after the toggle.
        int i = R.color.app_primary;
        if (bibleSelectionTbData.isBookmarked) {
            i = R.color.btn_disabled_2;
        }
        // $data is fixed when the listener is built, so repeated clicks before a new snapshot
        // arrives keep applying the same tint. The tint is applied even when no listener is
        // attached.
        bibleWebView.selectionBookmarkIv.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(bibleWebView.binding.getRoot().getContext(), i)));
        BibleWebView.BibleWebListener bibleWebListener = bibleWebView.listener;
        if (bibleWebListener != null) {
            bibleWebListener.onBookmarkClicked(bibleSelectionTbData.selectedVersesIdList);
        }
    }
}
