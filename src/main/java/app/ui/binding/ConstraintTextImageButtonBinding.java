package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import h.e0.a_2;

/**
 * A title text with an ImageButton closeButton in a ConstraintLayout root, stored as rootLayout.
 */
public final class ConstraintTextImageButtonBinding implements a_2 {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintTextImageButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull ImageButton closeButton) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }
}
