/*
 * Holds a ConstraintLayout root with a TabLayout and a ViewPager2. This class keeps the references
 * but does not link the tabs to the pager's pages, so selecting a tab does not change the page on
 * its own. getRoot returns the private root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull View firstSpacer,
      @NonNull View secondSpacer, @NonNull TabLayout tabs, @NonNull FrameLayout contentFrame,
      @NonNull View dividerView, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
