/*
 * Wraps a layout whose root view is a RecyclerView, storing it privately for getRoot() beside a
 * public recyclerView field set from the second constructor argument.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public RecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
