package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import h.e0.a_2;

/**
 * Screen shell with a bottom navigation bar, a drawer slider and a FragmentContainerView that
 * hosts the fragments.
 */
public final class DrawerNavBinding implements a_2 {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MaterialDrawerSliderView drawer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Arguments follow layout order, not field order: bottomNav comes first and drawer last.
   */
  public DrawerNavBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull FragmentContainerView fragmentContainer, @NonNull DrawerLayout rootLayout,
      @NonNull MaterialDrawerSliderView drawer) {
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.drawer = drawer;
  }
}
