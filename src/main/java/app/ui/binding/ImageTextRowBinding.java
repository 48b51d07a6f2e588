/*
 * Holds a ConstraintLayout row with start and end icons and title, subtitle and value text views.
 * Every field is final and set from the matching constructor argument, and getRoot returns the row
 * layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView valueText;

  /**
   * Both ImageViews come first, start before end, then the three TextViews as title, subtitle,
   * value; the types cannot catch a swap within either group.
   */
  public ImageTextRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
