/*
 * Holds typed references to a ConstraintLayout card and its button, title and detail text views,
 * all passed in by the caller. The constructor fills the final fields from its arguments, and
 * getRoot returns the same ConstraintLayout given as rootLayout, for attaching to a parent or a
 * list holder.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ButtonCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button button, @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull TextView detailText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
