/*
 * Keeps a CoordinatorLayout root, a ViewPager2 and the binding of an included toolbar layout. The
 * toolbar's app bar, collapsing layout and toolbar are reached through toolbarInclude rather than
 * through fields of this class.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final ViewPager2 viewPager;

    public final CommonToolbarBinding toolbarInclude;

    public PagerToolbarBinding(CoordinatorLayout rootView, ViewPager2 viewPager,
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
