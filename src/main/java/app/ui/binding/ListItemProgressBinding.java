/*
 * Holds a LinearLayout list item with left and right icons, a ProgressBar and title and status
 * text views. The constructor fills every final field, and getRoot returns the item layout, which
 * is also reachable as rootLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ListItemProgressBinding implements ViewBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * titleText is the second argument and statusText the last; both are TextView, so their
   * positions must match the caller's.
   */
  public ListItemProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootLayout = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
