/*
 * Stores a LinearLayout root, a RecyclerView and a Toolbar passed to the constructor. The root is
 * private and returned through getRoot(), while the list and toolbar are public final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ListToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public ListToolbarBinding(LinearLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
