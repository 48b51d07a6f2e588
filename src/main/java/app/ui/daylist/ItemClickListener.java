/*
 * Routes a tap on a whole list row to the adapter's generic click handler, giving it the row's
 * holder, the row view and the position computed when the tap happens.
 */
package app.ui.daylist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ListItemAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    public final Function1 clickPosition;

    @Override
    public final void onClick(View view) {
        ListItemAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        View itemView = this.itemView;
        Function1 clickPosition = this.clickPosition;
        // Every captured reference must be non-null, otherwise the click throws before any handler
        // runs.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        Intrinsics.checkNotNullParameter(clickPosition, "$clickPosition");
        // Looked up on each click, so a handler assigned after the listener is attached is used;
        // with none set, the tap does nothing.
        Function3 clickHandler = adapter.clickHandler;
        if (null != clickHandler) {
            clickHandler.invoke(viewHolder, itemView, clickPosition.invoke(viewHolder));
        }
    }

    public ItemClickListener(ListItemAdapter adapter, RecyclerView.ViewHolder viewHolder, View itemView, Function1 clickPosition) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.clickPosition = clickPosition;
    }
}
