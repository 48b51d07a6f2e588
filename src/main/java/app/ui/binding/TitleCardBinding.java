/*
 * Holds a ConstraintLayout container with a title and a subtitle TextView. The constructor takes
 * an ImageView between those two text views, and the public container field is what getRoot()
 * returns.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public TitleCardBinding(ConstraintLayout container, TextView titleText,
            ImageView imageView, TextView subtitleText) {
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }
}
