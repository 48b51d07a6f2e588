package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 screen that reaches the shared toolbar through toolbarInclude instead of holding the
 * toolbar views itself.
 */
public final class PagerToolbarBinding implements h.e0.a_2 {
    public final ViewPager2 viewPager;

    public final CommonToolbarBinding toolbarInclude;

    public PagerToolbarBinding(CoordinatorLayout rootView, ViewPager2 viewPager,
            CommonToolbarBinding toolbarInclude) {
        this.viewPager = viewPager;
        this.toolbarInclude = toolbarInclude;
    }
}
