/*
 * Shared stateless function that maps a day row holder to its current layout position; it is the
 * bookmark click's position source.
 */
package app.ui.daylist;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.daylist.DayListAdapter.DayViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayLayoutPositionSelector
        extends Lambda
        implements Function1 {
    public static final DayLayoutPositionSelector INSTANCE = new DayLayoutPositionSelector();

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a DayViewHolder fails here with a ClassCastException.
        RecyclerView.ViewHolder it = (DayViewHolder) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getLayoutPosition();
    }

    public DayLayoutPositionSelector() {
        super(1);
    }
}
