/*
 * Click handler attached to each book row: on a tap it finds the book at the holder's current
 * adapter position and passes that book's code to the adapter's onItemClick callback.
 */
package bible.navigation.book;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookItemClickListener implements View.OnClickListener {
    public final BookAdapter.BookViewHolder holder;
    public final BookAdapter adapter;

    public BookItemClickListener(BookAdapter.BookViewHolder bookViewHolder, BookAdapter bookAdapter) {
        this.holder = bookViewHolder;
        this.adapter = bookAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookAdapter bookAdapter = this.adapter;
        BookAdapter.BookViewHolder bookViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(bookViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bookAdapter, "this$1");
        // -1 is RecyclerView.NO_POSITION, returned while the holder is being removed or not yet
        // laid out; such taps are dropped instead of indexing books with -1.
        if (bookViewHolder.getAdapterPosition() != -1) {
            Function1<? super String, Unit> function1 = bookAdapter.onItemClick;
            // With no callback set, the tap is ignored.
            if (function1 != null) {
                function1.invoke(bookAdapter.books.get(bookViewHolder.getAdapterPosition()).getCode());
            }
        }
    }
}
