package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a RecyclerView and a plain Toolbar in a LinearLayout root.
 */
public final class RecyclerToolbarLinearBinding implements h.e0.a_2 {
    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public RecyclerToolbarLinearBinding(LinearLayout rootView, RecyclerView recyclerView,
            Toolbar toolbar) {
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
