/*
 * Builds a ListScreenBinding from a fragment's existing view for the view-binding delegate in
 * ReadingDayListFragment. It finds the list RecyclerView and the common toolbar view, binds the
 * toolbar, and wraps all three, with the root view cast to CoordinatorLayout.
 */
package ralleno.esd.ssplus.components.readings.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommonToolbarBinding;
import app.ui.binding.ListScreenBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view yet or any more, so this only works
        // between view creation and destruction.
        View view = fragment.requireView();
        // missingId follows the id being looked up, so the exception below names the first absent
        // view. For example, if the list is found but the toolbar is not, the toolbar id is
        // reported.
        int missingId = ralleno.esd.bag.R.id.readings_day_list_rv;
        RecyclerView list = (RecyclerView) view.findViewById(ralleno.esd.bag.R.id.readings_day_list_rv);
        if (list != null) {
            missingId = ralleno.esd.bag.R.id.view_common_tb;
            View commonToolbar = view.findViewById(ralleno.esd.bag.R.id.view_common_tb);
            if (commonToolbar != null) {
                CommonToolbarBinding toolbarBinding = CommonToolbarBinding.bind(commonToolbar);
                return new ListScreenBinding((CoordinatorLayout) view, list, toolbarBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
        super(1);
    }
}
