/*
 * Groups a ViewPager2 with a DotButtonIndicator, a counter TextView and a background image under a
 * ConstraintLayout. The binding only holds the references; it does nothing to keep the indicator
 * and counter in step with the pager's current page, and getRoot exposes the private root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ralleno.esd.ssplus.core.ui.widget.DotButtonIndicator;

import androidx.viewbinding.ViewBinding;

public final class DotPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final DotButtonIndicator dotIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Argument order differs from field order: the indicator comes before the counter text.
   */
  public DotPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull DotButtonIndicator dotIndicator,
      @NonNull TextView counterText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dotIndicator = dotIndicator;
    this.counterText = counterText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
