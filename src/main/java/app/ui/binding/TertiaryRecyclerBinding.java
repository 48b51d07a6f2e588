/*
 * Pairs a root RecyclerView, held privately and returned by getRoot(), with a public recyclerView
 * field, both taken unchanged from the constructor.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class TertiaryRecyclerBinding implements androidx.viewbinding.ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public TertiaryRecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
