package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Card whose ConstraintLayout root is kept as container, with title and subtitle text.
 */
public final class TitleCardBinding implements h.e0.a_2 {
    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public TitleCardBinding(ConstraintLayout container, TextView titleText,
            ImageView imageView, TextView subtitleText) {
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
