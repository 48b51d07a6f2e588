/*
 * Pairs a FrameLayout root with a single ImageView, both stored unchanged by the constructor, with
 * getRoot() returning the FrameLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageOnlyBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imageView;

    public ImageOnlyBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
