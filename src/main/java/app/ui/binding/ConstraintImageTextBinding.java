/*
 * Holds a ConstraintLayout row with one icon and title and subtitle text views; the constructor
 * stores each argument in the matching final field and getRoot returns the row layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order is layout, icon, title, subtitle; swapping the two TextView arguments would
   * compile but swap the bound texts.
   */
  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
