package app.bible.ui;

import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;

public final class HighlightColorLambda extends m.r.c.k_2 implements m.r.b.l_2 {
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
        m.r.c.j_2.e(highlightingColor, "it");
        this.this$0.clearVerseSelection();
        this.this$0.showToolbar();
        BibleWebView.BibleWebListener bibleWebListener = this.this$0.listener;
        if (bibleWebListener != null) {
            bibleWebListener.onHighlightColorChanged(this.$data.selectedVersesIdList, highlightingColor);
        }
        return m.l_2.a;
    }
}
