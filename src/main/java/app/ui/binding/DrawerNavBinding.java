/*
 * Holds a DrawerLayout screen root with its BottomNavigationView, a MaterialDrawerSliderView
 * drawer and a FragmentContainerView for hosting fragments. Fields are final and set from the
 * constructor, and getRoot returns the DrawerLayout passed as rootView.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import androidx.viewbinding.ViewBinding;

public final class DrawerNavBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MaterialDrawerSliderView drawer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * bottomNav precedes fragmentContainer, and the drawer comes last in the argument list.
   */
  public DrawerNavBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull FragmentContainerView fragmentContainer, @NonNull DrawerLayout rootLayout,
      @NonNull MaterialDrawerSliderView drawer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
