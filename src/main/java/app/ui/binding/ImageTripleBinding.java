/*
 * Holds a ConstraintLayout root, three ImageViews and a TextView label as final fields set once by
 * the constructor. The three images share a type, so the argument order alone maps them to
 * firstImage, secondImage and thirdImage.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTripleBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final TextView label;

    public ImageTripleBinding(ConstraintLayout rootView, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, TextView label) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
