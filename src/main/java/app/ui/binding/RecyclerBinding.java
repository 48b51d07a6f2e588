package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout whose root is a RecyclerView.
 */
public final class RecyclerBinding implements h.e0.a_2 {
    public final RecyclerView recyclerView;

    public RecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
