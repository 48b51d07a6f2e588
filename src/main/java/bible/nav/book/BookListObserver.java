/*
 * Copies the view model's book list into the adapter and redraws it, but only when the new list is
 * not equal to the one the adapter already holds. List equality compares elements in order, so a
 * new list holding the same books in the same order also skips the redraw.
 */
package bible.nav.book;

import bible.navigation.book.BookAdapter;

import ralleno.esd.ssplus.components.bible.repo.entities.Book;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookListObserver implements Observer {
    public final BookAdapter adapter;

    public BookListObserver(BookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        BookAdapter adapter = this.adapter;
        List<Book> list = (List) obj;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "value");
        if (!Intrinsics.areEqual(list, adapter.books)) {
            adapter.books = list;
            adapter.notifyDataSetChanged();
        }
    }
}
