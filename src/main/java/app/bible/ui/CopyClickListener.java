/*
 * Click handler that forwards the click to onPrevChapterClicked on the web view's listener, looked
 * up at click time. With no listener set, the click is ignored.
 */
package app.bible.ui;

import android.view.View;

public final class CopyClickListener implements View.OnClickListener {
    public final /* synthetic */ BibleWebView this$0;

    public CopyClickListener(BibleWebView bibleWebView) {
        this.this$0 = bibleWebView;
    }

    @Override
    public final void onClick(View view) {
        BibleWebView bibleWebView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        BibleWebView.BibleWebListener bibleWebListener = bibleWebView.listener;
        if (bibleWebListener != null) {
            bibleWebListener.onPrevChapterClicked();
        }
    }
}
