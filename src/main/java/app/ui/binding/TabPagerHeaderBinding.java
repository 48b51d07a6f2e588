/*
 * Holds a ConstraintLayout root with a TabLayout, a ViewPager2 and title and subtitle text views.
 * This class stores the references and does not connect the tabs to the pager, so any tab-to-page
 * sync has to be set up by the code that uses it; getRoot returns the private root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Eleven arguments; titleText comes before subtitleText, and the pager follows them.
   */
  public TabPagerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View firstSpacer,
      @NonNull View secondSpacer, @NonNull TabLayout tabs, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout headerLayout, @NonNull View dividerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
