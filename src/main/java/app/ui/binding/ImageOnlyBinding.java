package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding for a FrameLayout root that exposes one ImageView.
 */
public final class ImageOnlyBinding implements h.e0.a_2 {
    public final ImageView imageView;

    public ImageOnlyBinding(FrameLayout rootView, ImageView imageView) {
        this.imageView = imageView;
    }
}
