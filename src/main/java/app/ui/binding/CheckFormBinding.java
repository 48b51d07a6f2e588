/*
 * Bundles the views of a form layout under a ConstraintLayout root: a checkbox, four text views, a
 * custom button, an avatar image and three text input layouts. The constructor assigns each field
 * once, and getRoot() returns the root passed in.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;

public final class CheckFormBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox checkBox;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final CustomButton actionButton;

    public final AppCompatImageView avatarImage;

    public final TextInputLayout firstInput;

    public final TextInputLayout secondInput;

    public final TextInputLayout thirdInput;

    public final TextView footerText;

    /**
     * Arguments of the same type, such as the four TextViews and the three TextInputLayouts, are
     * matched only by position. Swapping two of them at a call site still compiles but wires the
     * wrong view to a field.
     */
    public CheckFormBinding(ConstraintLayout rootView, CheckBox checkBox, TextView titleText,
            TextView subtitleText, TextView detailText, CustomButton actionButton,
            AppCompatImageView avatarImage, TextInputLayout firstInput, ImageView iconImage,
            TextInputLayout secondInput, TextInputLayout thirdInput, TextView footerText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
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
