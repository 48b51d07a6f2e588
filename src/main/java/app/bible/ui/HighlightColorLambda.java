/*
 * One-argument function called with a chosen HighlightingColor. It clears the verse selection and
 * hides the toolbar on the web view, then reports the color, with the selected verse ids from the
 * $data snapshot, to the listener, and returns Unit.
 */
package app.bible.ui;

import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;

public final class HighlightColorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ BibleSelectionTbData $data;
    public final /* synthetic */ BibleWebView this$0;

    public HighlightColorLambda(BibleWebView bibleWebView, BibleSelectionTbData bibleSelectionTbData) {
        super(1);
        this.this$0 = bibleWebView;
        this.$data = bibleSelectionTbData;
    }

    @Override
    public Object invoke(Object obj) {
        HighlightingColor highlightingColor = (HighlightingColor) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlightingColor, "it");
        // The selection is cleared before the listener runs. The ids passed on therefore come from
        // $data, captured when this function was built, and are not read back from the view.
        this.this$0.clearVerseSelection();
        this.this$0.hideToolbar();
        BibleWebView.BibleWebListener bibleWebListener = this.this$0.listener;
        if (bibleWebListener != null) {
            bibleWebListener.onHighlightColorChanged(this.$data.selectedVersesIdList, highlightingColor);
        }
        return kotlin.Unit.INSTANCE;
    }
}
