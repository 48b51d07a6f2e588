/*
 * LiveData observer that stores the newly selected book code in the adapter, redraws every row so
 * the highlight moves, and scrolls the list to that book.
 */
package bible.navigation.book;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedBookObserver implements Observer {
    public final BookAdapter adapter;
    public final RecyclerView recyclerView;

    public SelectedBookObserver(BookAdapter bookAdapter, RecyclerView recyclerView) {
        this.adapter = bookAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        BookAdapter bookAdapter = this.adapter;
        RecyclerView recyclerView = this.recyclerView;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(bookAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(recyclerView, "$rv");
        bookAdapter.selectedCode = str;
        bookAdapter.notifyDataSetChanged();
        // The code must belong to a book already in the adapter's list; otherwise
        // findSelectedPosition throws NoSuchElementException, for example when a selection arrives
        // before any books.
        recyclerView.scrollToPosition(bookAdapter.findSelectedPosition());
    }
}
