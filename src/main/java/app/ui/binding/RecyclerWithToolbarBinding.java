package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a list with the shared toolbar. The toolbar views are reached through toolbarInclude, not
 * held here directly.
 */
public final class RecyclerWithToolbarBinding implements h.e0.a_2 {
    public final RecyclerView recyclerView;

    public final CommonToolbarBinding toolbarInclude;

    public RecyclerWithToolbarBinding(CoordinatorLayout rootView, RecyclerView recyclerView,
            CommonToolbarBinding toolbarInclude) {
        this.recyclerView = recyclerView;
        this.toolbarInclude = toolbarInclude;
    }
}
