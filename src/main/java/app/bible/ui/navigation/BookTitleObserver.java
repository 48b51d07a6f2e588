/*
 * Observer that writes the book title and chapter number from each NavDialogTitleData into the
 * navigation dialog's version-code text view, shortening long titles first.
 */
package app.bible.ui.navigation;

import app.bible.NavDialogTitleData;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BookTitleObserver implements androidx.lifecycle.Observer {
    public final BibleNavigationDialog dialog;

    public BookTitleObserver(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        NavDialogTitleData navDialogTitleData = (NavDialogTitleData) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        Intrinsics.checkNotNullParameter(bibleNavigationDialog, "this$0");
        // A null value fails here with an exception before any text is touched.
        Intrinsics.checkNotNullExpressionValue(navDialogTitleData, "it");
        String bookTitle = navDialogTitleData.getBookTitle();
        // Long book titles are cut to 23 characters and end with an ellipsis
        if (bookTitle.length() > 23) {
            String substring = bookTitle.substring(0, 23);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // Example: a 30-character title keeps its first 23 characters plus one ellipsis
            // character, 24 in total, while a title of exactly 23 characters is kept whole.
            bookTitle = Intrinsics.stringPlus(substring, "\u2026");
        }
        // Title and chapter number are joined with one space.
        bibleNavigationDialog.getBinding().bibleNavVerCodeTv.setText(bookTitle + " " + navDialogTitleData.getChapterNumber());
    }
}
