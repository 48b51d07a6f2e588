/*
 * Wraps a FrameLayout root and two ImageViews as final fields; the FrameLayout is public as
 * container and is also what getRoot() returns.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class DualImageBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;

    public final ImageView imageA;

    public final ImageView imageB;

    public DualImageBinding(FrameLayout container, ImageView imageA, ImageView imageB) {
        this.container = container;
        this.imageA = imageA;
        this.imageB = imageB;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
