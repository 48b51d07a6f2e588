/*
 * Holds a CoordinatorLayout root, a RecyclerView and a nested CommonToolbarBinding, so code
 * reaches the included app bar, collapsing layout and toolbar through toolbarInclude. getRoot()
 * returns the coordinator.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerWithToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final CommonToolbarBinding toolbarInclude;

    public RecyclerWithToolbarBinding(CoordinatorLayout rootView, RecyclerView recyclerView,
            CommonToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
