/*
 * Binds an app bar layout that holds an included avatar-and-progress layout, a toolbar and two
 * text views, resolving each by id in bind(). The include is bound in turn through
 * AvatarProgressBinding.bind, so a missing child inside it raises that method's exception instead
 * of this one's. The constructor's titleText and typeText arguments end up in dateText and
 * titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import ralleno.esd.bag.R;

public final class SchoolListToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final AppBarLayout rootView;

    public final AvatarProgressBinding progressInclude;

    public final Toolbar toolbar;

    public final TextView dateText;

    public final TextView titleText;

    public SchoolListToolbarBinding(AppBarLayout rootView, AvatarProgressBinding progressInclude,
            Toolbar toolbar, TextView titleText, TextView typeText) {
        this.rootView = rootView;
        this.progressInclude = progressInclude;
        this.toolbar = toolbar;
        this.dateText = titleText;
        this.titleText = typeText;
    }

    /**
     * Lookups run in the order include, toolbar, date text, title text, and the first lookup that
     * returns null breaks out with id still set to it. The root is cast to AppBarLayout only when
     * every lookup succeeds.
     */
    public static SchoolListToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.include;
            View progressInclude = rootView.findViewById(id);
            if (progressInclude == null) {
                break missingId;
            }
            // The included root must be a ConstraintLayout, because AvatarProgressBinding.bind
            // casts it to one.
            AvatarProgressBinding progressBinding = AvatarProgressBinding.bind(progressInclude);
            id = R.id.sschool_list_tb;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.sschool_list_tb_date_tv;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.sschool_list_tb_title_tv;
            TextView typeText = (TextView) rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }
            return new SchoolListToolbarBinding((AppBarLayout) rootView, progressBinding, toolbar, titleText, typeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
