/*
 * Keeps a LinearLayout container with an icon and two text views. The container field and
 * getRoot() refer to the same object, and the two TextViews are told apart only by their
 * constructor position.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearInfoBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public LinearInfoBinding(LinearLayout container, ImageView icon, TextView titleText,
            TextView subtitleText) {
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
