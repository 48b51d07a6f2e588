package bible.nav.book;

import androidx.recyclerview.widget.RecyclerView;

import bible.navigation.book.BookAdapter;

import h.r.Observer;

import m.r.c.Intrinsics;
import m.u.KProperty;

/**
 * Keeps the book list in step with the selected book code. It stores the code in the adapter,
 * redraws the rows, then passes the selected row position to the RecyclerView.
 */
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
        KProperty<Object>[] kPropertyArr = BibleNavBookFragment.properties;
        Intrinsics.e(adapter, "$adapter");
        Intrinsics.e(recyclerView, "$rv");
        adapter.selectedCode = str;
        // A full redraw is used because two rows change: the one that was selected and the one
        // that now is.
        adapter.notifyDataSetChanged();
        recyclerView.l0(adapter.findSelectedPosition());
    }
}
