/*
 * Shows a list of Book entries as text rows in a RecyclerView, tints the row whose code equals
 * selectedCode, and reports a tapped row as that book's code. Observers outside the class replace
 * books and selectedCode and then call notifyDataSetChanged. Each holder's click listener looks
 * the book up by adapter position at tap time and passes its code to onItemClick.
 * findSelectedPosition gives callers the index to scroll to.
 */
package bible.navigation.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameTextBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.repo.entities.Book;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    /**
     * Starts as the empty Kotlin list, so getItemCount returns 0 until a list is assigned.
     */
    public List<Book> books = EmptyList.INSTANCE;
    /**
     * Receives the code of the tapped book; while it is null, taps do nothing.
     */
    public Function1<? super String, Unit> onItemClick;
    /**
     * Compared with each book's code during binding and in findSelectedPosition; it decides both
     * the highlight and the scroll target.
     */
    public String selectedCode;

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public BookViewHolder(FrameTextBinding frameTextBinding) {
            super(frameTextBinding.rootLayout);
            Intrinsics.checkNotNullParameter(BookAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(frameTextBinding, "binding");
            TextView textView = frameTextBinding.label;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.label");
            this.titleView = textView;
            // One listener is made per holder, here, and it reads the position only when tapped,
            // so a recycled holder reports the book it currently shows.
            this.titleView.setOnClickListener(new BookItemClickListener(this, BookAdapter.this));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.books.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bible_book, viewGroup, false);
        TextView textView = (TextView) view.findViewById(R.id.bible_book_tv);
        // The binding is built by hand: if the layout lacks the text view, creation fails at once
        // with the resource name of the missing ID instead of failing later during binding.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.bible_book_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view is cast to FrameLayout, so the item layout's root must be a FrameLayout or
        // this throws ClassCastException.
        FrameTextBinding inflate = new FrameTextBinding((FrameLayout) view, textView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new BookViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BookViewHolder bookViewHolder, int i) {
        BookViewHolder bookViewHolder2 = bookViewHolder;
        Intrinsics.checkNotNullParameter(bookViewHolder2, "holder");
        Book book = this.books.get(i);
        Intrinsics.checkNotNullParameter(book, "book");
        bookViewHolder2.titleView.setText(book.getTitle());
        // The selected row gets the list_item_selection color and every other row plain black; the
        // color is set on every bind, so a recycled row never keeps an old highlight.
        bookViewHolder2.titleView.setTextColor(ContextCompat.getColor(bookViewHolder2.itemView.getContext(), Intrinsics.areEqual(BookAdapter.this.selectedCode, book.getCode()) ? R.color.list_item_selection : android.R.color.black));
    }

    /**
     * Returns the index of the first book whose code equals selectedCode, e.g. codes A, B, C with
     * selectedCode B gives 1; throws NoSuchElementException when nothing matches, an empty list
     * included.
     */
    public final int findSelectedPosition() {
        Object obj;
        Iterator<Book> it2 = this.books.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (Intrinsics.areEqual(((Book) obj).getCode(), this.selectedCode)) {
                break;
            }
        }
        if (obj != null) {
            // indexOf runs a second pass and returns the first position equal to the matched book.
            return this.books.indexOf(obj);
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
