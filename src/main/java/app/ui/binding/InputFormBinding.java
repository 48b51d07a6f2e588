/*
 * Holds a ConstraintLayout form with two TextInputLayout fields and an error TextView; each
 * TextInputLayout wraps an edit field, so entered text is read through it. The constructor sets
 * the final fields and getRoot returns the form root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout firstInput;

  @NonNull
  public final TextInputLayout secondInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  public InputFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View topSpacer, @NonNull TextInputLayout firstInput,
      @NonNull TextInputLayout secondInput, @NonNull TextView errorText) {
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
