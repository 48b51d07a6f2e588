/*
 * Builds the tab-and-pager binding for the selection dialog by looking up each required child of
 * the fragment's root view in a fixed order. The first lookup that returns null stops the chain
 * and raises an error naming that view. A binding is created only when all six views are found.
 */
package app.bible.selection;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TabPagerBinding;

import ralleno.esd.bag.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Constructs binding for viewbinding delegate
 * based on the layout/dialog_bible_selection.
 */
public final class DialogBindingFactory extends Lambda<TabPagerBinding> implements Function1<Fragment, TabPagerBinding> {

    public DialogBindingFactory() {
        // The argument is the arity of the wrapped function, which takes one fragment.
        super(1);
    }

    @Override
    public final TabPagerBinding invoke(Fragment fragment) {
        // requireView throws if the fragment has no view yet, so the binding can only be built
        // after onCreateView returns.
        View root = fragment.requireView();
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.bible_selection_bottom_div_v;
        View bottomDivider = root.findViewById(R.id.bible_selection_bottom_div_v);
        if (bottomDivider != null) {
            missingId = R.id.bible_selection_line_v;
            View line = root.findViewById(R.id.bible_selection_line_v);
            if (line != null) {
                missingId = R.id.bible_selection_tabs;
                TabLayout tabs = (TabLayout) root.findViewById(R.id.bible_selection_tabs);
                if (tabs != null) {
                    missingId = R.id.bible_selection_tabs_container_fl;
                    FrameLayout tabsContainer = (FrameLayout) root.findViewById(R.id.bible_selection_tabs_container_fl);
                    if (tabsContainer != null) {
                        missingId = R.id.bible_selection_top_div_v;
                        View topDivider = root.findViewById(R.id.bible_selection_top_div_v);
                        if (topDivider != null) {
                            missingId = R.id.bible_selection_view_pager;
                            ViewPager2 viewPager = (ViewPager2) root.findViewById(R.id.bible_selection_view_pager);
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout and passed twice, as the
                                // binding root and as a container field, so the layout's root must
                                // be a ConstraintLayout.
                                return new TabPagerBinding((ConstraintLayout) root, bottomDivider, line, tabs, tabsContainer, topDivider, viewPager, (ConstraintLayout) root);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id left in missingId. For example, it is the tabs id when the bottom divider
        // and line exist but the tab layout does not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
