package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 screen with the shared toolbar. It has the same fields as PagerToolbarBinding but is
 * a separate type.
 */
public final class PagerToolbarAltBinding implements h.e0.a_2 {
    public final ViewPager2 viewPager;

    public final CommonToolbarBinding toolbarInclude;

    public PagerToolbarAltBinding(CoordinatorLayout rootView, ViewPager2 viewPager,
            CommonToolbarBinding toolbarInclude) {
        this.viewPager = viewPager;
        this.toolbarInclude = toolbarInclude;
    }
}
