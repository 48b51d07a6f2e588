/*
 * Click handler that hides the selection toolbar and then clears the verse selection on the web
 * view, without telling its listener.
 */
package app.bible.ui;

import android.view.View;

public final class ResetSelectionClickListener implements View.OnClickListener {
    public final /* synthetic */ BibleWebView this$0;

    public ResetSelectionClickListener(BibleWebView bibleWebView) {
        this.this$0 = bibleWebView;
    }

    @Override
    public final void onClick(View view) {
        BibleWebView bibleWebView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        bibleWebView.hideToolbar();
        bibleWebView.clearVerseSelection();
    }
}
