/*
 * Keeps a ConstraintLayout root with three custom buttons and three text views. Each is assigned
 * once by the constructor and exposed as a final field, and getRoot() returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;

public final class ThreeButtonBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final CustomButton firstButton;

    public final CustomButton secondButton;

    public final CustomButton thirdButton;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * The three CustomButtons are adjacent in positions three to five and map to firstButton,
     * secondButton and thirdButton by order alone. An ImageView then separates titleText from
     * subtitleText and footerText.
     */
    public ThreeButtonBinding(ConstraintLayout rootView, TextView titleText,
            CustomButton firstButton, CustomButton secondButton, CustomButton thirdButton,
            ImageView iconImage, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
