package app.ui.daylist;

import androidx.recyclerview.widget.RecyclerView;

import m.r.b.l_2;
import m.r.c.j_2;
import m.r.c.k_2;

public final class LayoutPositionSelector
        extends k_2
        implements l_2 {
    public static final LayoutPositionSelector INSTANCE = new LayoutPositionSelector();

    @Override
    public Object invoke(Object obj) {
        // One stateless instance is shared. Any argument that is not a holder throws
        // ClassCastException.
        RecyclerView.a0 it = (RecyclerView.a0) obj;
        j_2.e(it, "it");
        return it.getLayoutPosition();
    }

    public LayoutPositionSelector() {
        super(1);
    }
}
