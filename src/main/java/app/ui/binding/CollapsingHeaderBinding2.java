/*
 * Keeps references for a header layout whose CoordinatorLayout root holds a collapsing toolbar, a
 * toolbar and a title text; the constructor takes them in a fixed order, and getRoot() returns the
 * coordinator root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingHeaderBinding2 implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * The two TextView arguments are told apart only by position, and titleText is the first of
     * them.
     */
    public CollapsingHeaderBinding2(CoordinatorLayout rootView, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView subtitleText,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
