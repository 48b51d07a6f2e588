/*
 * Removes one bookmark row when its button is clicked: it deletes the item from the adapter's
 * list, tells the RecyclerView about the removal and the shifted rows, then reports the removed
 * item through the adapter's onRemove callback.
 */
package profile.bookmarks.adapter;

import android.view.View;

import app.learning.progress.UserProgressItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkRemoveListener implements View.OnClickListener {
    public final BookmarkAdapter adapter;
    public final int position;
    public final UserProgressItem item;

    @Override
    public final void onClick(View view) {
        BookmarkAdapter adapter = this.adapter;
        int position = this.position;
        UserProgressItem item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Removal uses the position captured at bind time, so the item at that index is the one
        // deleted.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // Marks the rows from the removed position onward as changed, with a count equal to the
        // new list size, so they are rebound and get listeners with their shifted positions.
        adapter.notifyItemRangeChanged(position, adapter.items.size());
        Function1<? super UserProgressItem, Unit> function1 = adapter.onRemove;
        // The callback runs only after the list is updated, and is skipped when none was set.
        if (function1 != null) {
            function1.invoke(item);
        }
    }

    public BookmarkRemoveListener(BookmarkAdapter bookmarkAdapter, int position, UserProgressItem userProgressItem) {
        this.adapter = bookmarkAdapter;
        this.position = position;
        this.item = userProgressItem;
    }
}
