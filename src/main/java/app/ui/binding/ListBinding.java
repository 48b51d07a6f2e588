package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView, which is final and set once in the constructor.
 */
public final class ListBinding implements h.e0.a_2 {

    @NonNull
    public final RecyclerView itemList;

    public ListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView itemList) {
        this.itemList = itemList;
    }
}
