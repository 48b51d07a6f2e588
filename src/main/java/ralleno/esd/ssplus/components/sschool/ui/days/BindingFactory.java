/*
 * Builds the day-list view binding from a fragment's view after checking that both required child
 * views exist. A missing child ends in a NullPointerException that names that view's resource.
 */
package ralleno.esd.ssplus.components.sschool.ui.days;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.databinding.FragmentSschoolDayListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object target) {
        Fragment fragment = (Fragment) target;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View viewRoot = fragment.requireView();
        int id;
        View listView;

        // id is assigned inside each lookup, so the exception below names whichever view was not
        // found.
        listView = viewRoot.findViewById(id = R.id.sschool_day_list_rv);
        if (listView != null) {
            final RecyclerView list = (RecyclerView) listView;
            listView = viewRoot.findViewById(id = R.id.sschool_day_list_view);

            if (listView != null) {
                // The root view must be a LinearLayout, or this cast throws ClassCastException.
                return FragmentSschoolDayListBinding.bind((LinearLayout) viewRoot);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(id)));
    }

    public BindingFactory() {
        super(1);
    }
}
