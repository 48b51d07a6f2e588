/*
 * Holds a LinearLayout row with an icon ImageView and a label TextView, assigned once in the
 * constructor; getRoot returns the row for attaching to a parent or for a list holder.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout rootLayout;

  public IconTextRowBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
