package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Title row with two ImageButton actions. firstButton and secondButton are told apart only by
 * argument order.
 */
public final class DualButtonBinding implements h.e0.a_2 {
    public final TextView titleText;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public DualButtonBinding(ConstraintLayout rootView, TextView titleText,
            ImageButton firstButton, ImageButton secondButton) {
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
