/*
 * Binds an app bar layout that contains an extra LinearLayout row, a collapsing toolbar and a
 * toolbar, resolving each child by id in bind(). The root view itself is the AppBarLayout, so it
 * is stored both as the private root and as the public appBar field. The pager and recycler
 * bindings hold an instance of this class as their nested toolbarInclude.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ralleno.esd.bag.R;

public final class CommonToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final AppBarLayout rootView;

    public final LinearLayout toolbarAdditionalLayout;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout toolbarCollapsingLayout;

    public final Toolbar toolbar;

    public CommonToolbarBinding(AppBarLayout rootView, LinearLayout toolbarAdditionalLayout,
            AppBarLayout appBar, CollapsingToolbarLayout toolbarCollapsingLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbarAdditionalLayout = toolbarAdditionalLayout;
        this.appBar = appBar;
        this.toolbarCollapsingLayout = toolbarCollapsingLayout;
        this.toolbar = toolbar;
    }

    /**
     * Looks up the three children in a fixed order and throws NullPointerException naming the
     * first missing id. The root is cast to AppBarLayout only after the first lookup succeeds.
     */
    public static CommonToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.common_toolbar_additional_tb;
            LinearLayout toolbarAdditionalLayout = (LinearLayout) rootView.findViewById(id);
            if (toolbarAdditionalLayout == null) {
                break missingId;
            }
            // The root view itself is the AppBarLayout; this cast throws ClassCastException if it
            // is any other type.
            AppBarLayout appBar = (AppBarLayout) rootView;
            id = R.id.common_toolbar_ctl;
            CollapsingToolbarLayout toolbarCollapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (toolbarCollapsingLayout == null) {
                break missingId;
            }
            id = R.id.common_toolbar_tb;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            return new CommonToolbarBinding(appBar, toolbarAdditionalLayout, appBar, toolbarCollapsingLayout, toolbar);
        }
        // Reached only through a break, with id holding the lookup that returned null; for
        // example, it holds common_toolbar_ctl when the collapsing layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
