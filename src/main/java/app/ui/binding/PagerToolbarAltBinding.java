/*
 * Holds a CoordinatorLayout root with a ViewPager2 and a nested CommonToolbarBinding, so the
 * included toolbar's views are reached through toolbarInclude. All three are stored once, and
 * getRoot() returns the coordinator.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerToolbarAltBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final ViewPager2 viewPager;

    public final CommonToolbarBinding toolbarInclude;

    public PagerToolbarAltBinding(CoordinatorLayout rootView, ViewPager2 viewPager,
            CommonToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
