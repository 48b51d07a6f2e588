/*
 * Holds a ConstraintLayout root with a title TextView and two ImageButtons, all set once by the
 * constructor. The two buttons share a type, so the order of the constructor arguments alone
 * decides which becomes firstButton.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualButtonBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public DualButtonBinding(ConstraintLayout rootView, TextView titleText,
            ImageButton firstButton, ImageButton secondButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
