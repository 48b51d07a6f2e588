/*
 * Click handler that reads the web view's listener at click time. If one is set, it calls
 * onCopyClicked with the verse ids of the $data snapshot captured when this handler was built.
 * With no listener, the click does nothing.
 */
package app.bible.ui;

import android.view.View;

public final class BookmarkVersesClickListener implements View.OnClickListener {
    public final /* synthetic */ BibleSelectionTbData $data;
    public final /* synthetic */ BibleWebView this$0;

    public BookmarkVersesClickListener(BibleWebView bibleWebView, BibleSelectionTbData bibleSelectionTbData) {
        this.this$0 = bibleWebView;
        this.$data = bibleSelectionTbData;
    }

    @Override
    public final void onClick(View view) {
        BibleWebView bibleWebView = this.this$0;
        BibleSelectionTbData bibleSelectionTbData = this.$data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleSelectionTbData, "$data");
        BibleWebView.BibleWebListener bibleWebListener = bibleWebView.listener;
        if (bibleWebListener != null) {
            bibleWebListener.onCopyClicked(bibleSelectionTbData.selectedVersesIdList);
        }
    }
}
