/*
 * Holds typed references to a main screen's views: icons, a title, tabs, a progress bar and a page
 * container. The constructor stores each one, and getRoot() is the only outside access to the
 * private root CoordinatorLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    /**
     * The tabLayout and viewPager are stored separately. This class does not link tabs to pages,
     * so that is left to the code using the binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional, with ImageViews before and after titleText, so swapping two icons
     * compiles but binds the wrong view.
     */
    public MainBinding(@NonNull CoordinatorLayout rootLayout,
                       @NonNull ImageView iconOne,
                       @NonNull TextView titleText,
                       @NonNull ImageView iconTwo,
                       @NonNull ImageView iconThree,
                       @NonNull TabLayout tabLayout,
                       @NonNull ProgressBar progressBar,
                       @NonNull ViewPager2 viewPager) {
        this.rootView = rootLayout;
        this.iconOne = iconOne;
        this.titleText = titleText;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.tabLayout = tabLayout;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
