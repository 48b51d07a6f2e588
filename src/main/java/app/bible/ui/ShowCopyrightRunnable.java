/*
 * Runnable that passes the web view binding's bibleCopyright text view to ViewExt.visible. The
 * binding is read when run executes, not when the runnable is built.
 */
package app.bible.ui;

import android.widget.TextView;

import common.android.ext.ViewExt;

public final class ShowCopyrightRunnable implements Runnable {
    public final /* synthetic */ BibleWebView this$0;

    public ShowCopyrightRunnable(BibleWebView bibleWebView) {
        this.this$0 = bibleWebView;
    }

    @Override
    public final void run() {
        BibleWebView bibleWebView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        TextView textView = bibleWebView.binding.bibleCopyright;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.bibleCopyright");
        ViewExt.visible(textView);
    }
}
