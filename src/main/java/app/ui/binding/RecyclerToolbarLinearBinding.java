/*
 * Stores a LinearLayout root with a RecyclerView and a Toolbar, each assigned once in the
 * constructor. The root stays private and is reached through getRoot(), and the other two are
 * public final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerToolbarLinearBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public RecyclerToolbarLinearBinding(LinearLayout rootView, RecyclerView recyclerView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
