/*
 * Groups views under a ConstraintLayout root: four text views, an avatar image, a text input
 * layout and a custom button. Each is stored once by the constructor and exposed as a public final
 * field, and getRoot() returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;

public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final AppCompatImageView avatarImage;

    public final TextView subtitleText;

    public final TextInputLayout inputLayout;

    public final TextView valueText;

    public final CustomButton actionButton;

    public final TextView footerText;

    /**
     * The four TextViews arrive in positions two, four, seven and nine and are mapped to
     * titleText, subtitleText, valueText and footerText purely by that order.
     */
    public ProfileHeaderBinding(ConstraintLayout rootView, TextView titleText,
            AppCompatImageView avatarImage, TextView subtitleText, TextInputLayout inputLayout,
            ImageView iconImage, TextView valueText, CustomButton actionButton, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
