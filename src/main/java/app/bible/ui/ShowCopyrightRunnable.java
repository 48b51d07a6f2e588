package app.bible.ui;

import android.widget.TextView;

import j.h.b.a_2;

public final class ShowCopyrightRunnable implements Runnable {
    public final /* synthetic */ BibleWebView this$0;

    public ShowCopyrightRunnable(BibleWebView bibleWebView) {
        this.this$0 = bibleWebView;
    }

    @Override
    public final void run() {
        BibleWebView bibleWebView = this.this$0;
        m.r.c.j_2.e(bibleWebView, "this$0");
        TextView textView = bibleWebView.binding.bibleCopyright;
        m.r.c.j_2.d(textView, "binding.bibleCopyright");
        a_2.X0(textView);
    }
}
