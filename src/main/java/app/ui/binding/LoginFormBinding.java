/*
 * Groups a form's views under a ConstraintLayout root: a title, an avatar image, a custom button,
 * three text input layouts and a footer text. The constructor assigns them once, and getRoot()
 * returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;

public final class LoginFormBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final AppCompatImageView avatarImage;

    public final CustomButton actionButton;

    public final TextInputLayout firstInput;

    public final TextInputLayout secondInput;

    public final TextInputLayout thirdInput;

    public final TextView footerText;

    /**
     * Of the eleven arguments, the three TextInputLayouts sit in positions six, eight and nine,
     * split by an ImageView, and the TextViews sit in positions two, five, ten and eleven. Order
     * alone maps them to fields.
     */
    public LoginFormBinding(ConstraintLayout rootView, TextView titleText,
            AppCompatImageView avatarImage, CustomButton actionButton, TextView subtitleText,
            TextInputLayout firstInput, ImageView iconImage, TextInputLayout secondInput,
            TextInputLayout thirdInput, TextView footerText, TextView footerAltText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
