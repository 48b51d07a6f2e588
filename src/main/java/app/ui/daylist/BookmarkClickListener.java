package app.ui.daylist;

import android.view.View;
import android.widget.ImageView;

import app.ui.daylist.DayListAdapter.DayViewHolder;

import m.r.b.l_2;
import m.r.b.q_2;
import m.r.c.j_2;

/**
 * Click listener for the bookmark icon, kept apart from the row click so the two can be handled
 * differently.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final DayListAdapter adapter;
    public final DayViewHolder viewHolder;
    public final ImageView itemView;
    public final l_2 clickPosition;

    @Override
    public final void onClick(View view) {
        DayListAdapter adapter = this.adapter;
        DayViewHolder viewHolder = this.viewHolder;
        ImageView itemView = this.itemView;
        l_2 clickPosition = this.clickPosition;
        j_2.e(adapter, "this$0");
        j_2.e(viewHolder, "$viewHolder");
        j_2.e(itemView, "$itemView");
        j_2.e(clickPosition, "$clickPosition");
        q_2 bookmarkClickHandler = adapter.bookmarkClickHandler;
        if (null != bookmarkClickHandler) {
            // The handler and position are read when clicked, so a handler set after binding still
            // applies. With none set, the click does nothing.
            bookmarkClickHandler.a(viewHolder, itemView, clickPosition.invoke(viewHolder));
        }
    }

    public BookmarkClickListener(DayListAdapter adapter, DayViewHolder viewHolder, ImageView itemView, l_2 clickPosition) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.clickPosition = clickPosition;
    }
}
