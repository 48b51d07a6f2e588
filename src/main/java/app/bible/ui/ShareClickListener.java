/*
 * Click handler that forwards the click to onNextChapterClicked on the web view's listener, read
 * at click time. The click is ignored when no listener is set.
 */
package app.bible.ui;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final /* synthetic */ BibleWebView this$0;

    public ShareClickListener(BibleWebView bibleWebView) {
        this.this$0 = bibleWebView;
    }

    @Override
    public final void onClick(View view) {
        BibleWebView bibleWebView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        BibleWebView.BibleWebListener bibleWebListener = bibleWebView.listener;
        if (bibleWebListener != null) {
            bibleWebListener.onNextChapterClicked();
        }
    }
}
