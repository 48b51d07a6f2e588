/*
 * Holds a LinearLayout with title and subtitle text views, set once from the constructor; getRoot
 * returns the layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subtitle comes before the title here; both are TextView, so a swap would compile
   * unnoticed.
   */
  public LinearTitleSubtitleBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
