/*
 * Holds references for a panel with a LinearLayout container, three ImageViews, a TextView and a
 * RecyclerView. The constructor stores each argument in the field of the same name, mapping the
 * three same-typed images to imageA, imageB and imageC by position only. getRoot() returns the
 * container.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;

    public final ImageView imageA;

    public final ImageView imageB;

    public final ImageView imageC;

    public final TextView textView;

    public final RecyclerView recyclerView;

    public ListPanelBinding(LinearLayout container, ImageView imageA, ImageView imageB,
            ImageView imageC, TextView textView, RecyclerView recyclerView) {
        this.container = container;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
