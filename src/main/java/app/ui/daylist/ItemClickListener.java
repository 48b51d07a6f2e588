package app.ui.daylist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m.r.b.l_2;
import m.r.b.q_2;
import m.r.c.j_2;

/**
 * Row click listener. It holds the holder rather than a position, because one holder is rebound to
 * many rows over its life.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ListItemAdapter adapter;
    public final RecyclerView.a0 viewHolder;
    public final View itemView;
    public final l_2 clickPosition;

    @Override
    public final void onClick(View view) {
        ListItemAdapter adapter = this.adapter;
        RecyclerView.a0 viewHolder = this.viewHolder;
        View itemView = this.itemView;
        l_2 clickPosition = this.clickPosition;
        j_2.e(adapter, "this$0");
        j_2.e(viewHolder, "$viewHolder");
        j_2.e(itemView, "$itemView");
        j_2.e(clickPosition, "$clickPosition");
        q_2 clickHandler = adapter.clickHandler;
        if (null != clickHandler) {
            // The position is looked up at click time, so it matches the row currently shown. With
            // no handler set, the click is dropped.
            clickHandler.a(viewHolder, itemView, clickPosition.invoke(viewHolder));
        }
    }

    public ItemClickListener(ListItemAdapter adapter, RecyclerView.a0 viewHolder, View itemView, l_2 clickPosition) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.clickPosition = clickPosition;
    }
}
