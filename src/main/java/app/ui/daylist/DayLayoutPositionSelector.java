package app.ui.daylist;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.daylist.DayListAdapter.DayViewHolder;

import m.r.b.l_2;
import m.r.c.j_2;
import m.r.c.k_2;

public final class DayLayoutPositionSelector
        extends k_2
        implements l_2 {
    public static final DayLayoutPositionSelector INSTANCE = new DayLayoutPositionSelector();

    @Override
    public Object invoke(Object obj) {
        // Accepts only DayViewHolder; other holder types throw ClassCastException. It is
        // stateless, so one instance is shared.
        RecyclerView.a0 it = (DayViewHolder) obj;
        j_2.e(it, "it");
        return it.getLayoutPosition();
    }

    public DayLayoutPositionSelector() {
        super(1);
    }
}
