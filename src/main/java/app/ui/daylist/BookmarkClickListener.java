/*
 * Forwards a tap on a day row's bookmark icon to the adapter's bookmark handler, passing the row's
 * holder, the tapped icon and a position that the supplied function computes at tap time.
 */
package app.ui.daylist;

import android.view.View;
import android.widget.ImageView;

import app.ui.daylist.DayListAdapter.DayViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkClickListener implements View.OnClickListener {
    public final DayListAdapter adapter;
    public final DayViewHolder viewHolder;
    public final ImageView itemView;
    public final Function1 clickPosition;

    @Override
    public final void onClick(View view) {
        DayListAdapter adapter = this.adapter;
        DayViewHolder viewHolder = this.viewHolder;
        ImageView itemView = this.itemView;
        Function1 clickPosition = this.clickPosition;
        // Every captured reference must be non-null; a null one makes the click throw before any
        // handler runs.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        Intrinsics.checkNotNullParameter(clickPosition, "$clickPosition");
        // The handler is read on every click, so one assigned after rows exist still takes effect;
        // while it is null the tap is ignored.
        Function3 bookmarkClickHandler = adapter.bookmarkClickHandler;
        if (null != bookmarkClickHandler) {
            bookmarkClickHandler.invoke(viewHolder, itemView, clickPosition.invoke(viewHolder));
        }
    }

    public BookmarkClickListener(DayListAdapter adapter, DayViewHolder viewHolder, ImageView itemView, Function1 clickPosition) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.clickPosition = clickPosition;
    }
}
