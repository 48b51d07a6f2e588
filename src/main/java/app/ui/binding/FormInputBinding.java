/*
 * Holds a ConstraintLayout root with a custom button, an icon image, two text input layouts and
 * three text views for a form. The constructor stores them once, and getRoot() returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;

public final class FormInputBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final CustomButton button;

    public final AppCompatImageView iconImage;

    public final TextInputLayout nameInput;

    public final TextView titleText;

    public final TextInputLayout emailInput;

    public final TextView errorText;

    public final TextView footerText;

    /**
     * Positional order matters: nameInput comes fourth and emailInput seventh, with an ImageView
     * between them. Swapping the two TextInputLayouts at a call site still compiles.
     */
    public FormInputBinding(ConstraintLayout rootView, CustomButton button,
            AppCompatImageView iconImage, TextInputLayout nameInput, TextView titleText,
            ImageView representativeImage, TextInputLayout emailInput, TextView errorText,
            TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.iconImage = iconImage;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
