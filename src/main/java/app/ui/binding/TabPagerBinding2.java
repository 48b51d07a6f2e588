/*
 * Holds a CoordinatorLayout root with a tab layout, a toolbar, a logo image, a ViewPager2 and the
 * nested AvatarProgressBinding of an included layout. The avatar and progress bar of that include
 * are reached through toolbarInclude. Fields are set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final AvatarProgressBinding toolbarInclude;

    public final ImageView logoImage;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * The ImageView in fifth position becomes logoImage. The one in fourth position sits directly
     * before it with the same type, so the order must match at call sites.
     */
    public TabPagerBinding2(CoordinatorLayout rootView, AvatarProgressBinding toolbarInclude,
            AppBarLayout appBar, ImageView avatarImage, ImageView logoImage, TabLayout tabLayout,
            Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.logoImage = logoImage;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
