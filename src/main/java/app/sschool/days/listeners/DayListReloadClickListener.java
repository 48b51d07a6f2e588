/*
 * Forwards each click on the view it is set on to the held fragment's reloadDays, whichever view
 * is passed in; the fragment is captured at construction and is the same on every click.
 */
package app.sschool.days.listeners;

import android.view.View;

import ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DayListReloadClickListener implements View.OnClickListener {
    public final SSchoolDayListFragment fragment;

    public DayListReloadClickListener(SSchoolDayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SSchoolDayListFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolDayListFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        fragment.reloadDays();
    }
}
