/*
 * Applies the selected book code to the adapter, redraws the list and scrolls to the position the
 * adapter reports for that code. It fires after each tap and again when a recreated view starts
 * observing, which restores both the highlight and the scroll position.
 */
package bible.nav.book;

import androidx.recyclerview.widget.RecyclerView;

import bible.navigation.book.BookAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedBookObserver implements Observer {
    public final BookAdapter adapter;
    public final RecyclerView recyclerView;

    public SelectedBookObserver(BookAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        BookAdapter adapter = this.adapter;
        RecyclerView recyclerView = this.recyclerView;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(recyclerView, "$rv");
        adapter.selectedCode = str;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.findSelectedPosition());
    }
}
