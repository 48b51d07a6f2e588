/*
 * Gathers the views of an input form under a FrameLayout root: five text input layouts, an
 * auto-complete field, a dropdown spinner, a custom button, two text views, an image and a loading
 * spinner view. The constructor assigns all thirteen arguments to fields with matching names. The
 * FrameLayout is both the public container and the value of getRoot().
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SignupFormBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;

    public final TextInputLayout firstInput;

    public final TextInputLayout secondInput;

    public final TextInputLayout thirdInput;

    public final AppCompatAutoCompleteTextView autoComplete;

    public final TextInputLayout fourthInput;

    public final CustomButton button;

    public final TextView statusText;

    public final MaterialSpinner spinner;

    public final TextInputLayout fifthInput;

    public final TextView schoolText;

    public final ImageView imageView;

    public final SpinKitView progressView;

    /**
     * Order is the only check on arguments of the same type: the five TextInputLayouts are at
     * positions two, three, four, six and ten, and statusText comes before schoolText.
     */
    public SignupFormBinding(FrameLayout container, TextInputLayout firstInput,
            TextInputLayout secondInput, TextInputLayout thirdInput,
            AppCompatAutoCompleteTextView autoComplete, TextInputLayout fourthInput,
            CustomButton button, TextView statusText, MaterialSpinner spinner,
            TextInputLayout fifthInput, TextView schoolText, ImageView imageView,
            SpinKitView progressView) {
        this.container = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.autoComplete = autoComplete;
        this.fourthInput = fourthInput;
        this.button = button;
        this.statusText = statusText;
        this.spinner = spinner;
        this.fifthInput = fifthInput;
        this.schoolText = schoolText;
        this.imageView = imageView;
        this.progressView = progressView;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
