package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for another layout whose root is a RecyclerView.
 */
public final class TertiaryRecyclerBinding implements h.e0.a_2 {
    public final RecyclerView recyclerView;

    public TertiaryRecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
