/*
 * Pairs a title TextView with a close ImageButton under a ConstraintLayout root; the three views
 * are fixed at construction and getRoot returns the layout.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextImageButtonBinding implements ViewBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The title comes before the button in the argument list, the reverse of the field order.
   */
  public ConstraintTextImageButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull ImageButton closeButton) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
