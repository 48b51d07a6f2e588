/*
 * Binding whose root view is itself a RecyclerView. The constructor keeps the root privately for
 * getRoot() and stores a second RecyclerView reference in the public itemList field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView itemList;

    public ListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
