/*
 * Holds typed references to the views of a form screen. The constructor stores the input layouts,
 * the auto-complete field, the spinner, the toolbar, the title, the icons and the submit button it
 * is given, and getRoot() returns the private root CoordinatorLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;
import ralleno.esd.ssplus.core.ui.widget.TextInputAutoCompleteTextView;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextInputLayout layoutOne;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextInputLayout layoutTwo;

    @NonNull
    public final TextInputLayout layoutThree;

    @NonNull
    public final TextInputLayout layoutFour;

    @NonNull
    public final TextInputAutoCompleteTextView inputField;

    @NonNull
    public final MaterialSpinner spinner;

    /**
     * Holds the constructor's spinnerArrow argument, so the field name and the argument name
     * differ.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextInputLayout layoutFive;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Arguments are positional. The TextInputLayouts come in the order one, two, three and four,
     * with five placed after the spinner arrow, so swapping two of them compiles but binds the
     * wrong field.
     */
    public FormBinding(@NonNull CoordinatorLayout rootLayout,
                       @NonNull TextInputLayout layoutOne,
                       @NonNull AppCompatButton submitButton,
                       @NonNull TextInputLayout layoutTwo,
                       @NonNull TextInputLayout layoutThree,
                       @NonNull TextInputLayout layoutFour,
                       @NonNull TextInputAutoCompleteTextView inputField,
                       @NonNull MaterialSpinner spinner,
                       @NonNull ImageView spinnerArrow,
                       @NonNull TextInputLayout layoutFive,
                       @NonNull Toolbar toolbar,
                       @NonNull TextView titleText,
                       @NonNull ImageView closeIcon) {
        this.rootView = rootLayout;
        this.layoutOne = layoutOne;
        this.submitButton = submitButton;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.inputField = inputField;
        this.spinner = spinner;
        this.iconView = spinnerArrow;
        this.layoutFive = layoutFive;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
    }

    /**
     * The root is private, so this is the only access to it from outside.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
