package app.bible.ui.navigation;

import app.bible.NavDialogTitleData;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import h.r.h0;

import m.r.c.Intrinsics;

public final class BookTitleObserver implements h0 {
    public final BibleNavigationDialog dialog;

    public BookTitleObserver(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void a(Object obj) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        NavDialogTitleData navDialogTitleData = (NavDialogTitleData) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.companion;
        Intrinsics.e(bibleNavigationDialog, "this$0");
        Intrinsics.d(navDialogTitleData, "it");
        // The book title is read as non-null; only its length is checked.
        String bookTitle = navDialogTitleData.getBookTitle();
        // Long book titles are cut to 23 characters and end with an ellipsis
        if (bookTitle.length() > 23) {
            String substring = bookTitle.substring(0, 23);
            Intrinsics.d(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // A 30-character title becomes its first 23 characters plus "…", 24 characters in all.
            bookTitle = Intrinsics.stringPlus(substring, "\u2026");
        }
        // Shown as title, one space, chapter number, for example "Genesis 3".
        bibleNavigationDialog.getBinding().titleText.setText(bookTitle + " " + navDialogTitleData.getChapterNumber());
    }
}
