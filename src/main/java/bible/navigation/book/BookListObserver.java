/*
 * LiveData observer that copies each emitted book list into the adapter and redraws the whole
 * list.
 */
package bible.navigation.book;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BookListObserver implements Observer {
    public final BookAdapter adapter;

    public BookListObserver(BookAdapter bookAdapter) {
        this.adapter = bookAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        BookAdapter bookAdapter = this.adapter;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(bookAdapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "value");
        // Lists compare element by element, so an equal list emitted again skips the redraw; a
        // changed list is stored as given and triggers a full notifyDataSetChanged.
        if (!Intrinsics.areEqual(list, bookAdapter.books)) {
            bookAdapter.books = list;
            bookAdapter.notifyDataSetChanged();
        }
    }
}
