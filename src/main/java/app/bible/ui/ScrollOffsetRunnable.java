/*
 * Runnable that smoothly scrolls the web view's nested scroll view vertically to a dp offset fixed
 * when it was built.
 */
package app.bible.ui;

import android.content.res.Resources;

public final class ScrollOffsetRunnable implements Runnable {
    public final /* synthetic */ int $offsetDp;
    public final /* synthetic */ BibleWebView this$0;

    public ScrollOffsetRunnable(BibleWebView bibleWebView, int offsetDp) {
        this.this$0 = bibleWebView;
        this.$offsetDp = offsetDp;
    }

    @Override
    public final void run() {
        BibleWebView bibleWebView = this.this$0;
        int offsetDp = this.$offsetDp;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleWebView, "this$0");
        // Converts the dp offset to pixels before scrolling.
        bibleWebView.nestedScrollView.smoothScrollTo(0, (int) (((float) offsetDp) * Resources.getSystem().getDisplayMetrics().density));
    }
}
