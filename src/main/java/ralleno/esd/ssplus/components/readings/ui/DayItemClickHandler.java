package ralleno.esd.ssplus.components.readings.ui;

import android.os.Bundle;
import android.view.View;

import app.readings.days.CalendarViewModel;
import ralleno.esd.ssplus.components.readings.viewmodel.ListBookmarkContinuation;
import app.readings.days.ListMarkCompletedContinuation;
import app.ui.daylist.DayListAdapter;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import h.o.a_2;

import m.l_2;
import m.r.b.q_2;
import m.r.c.j_2;
import m.r.c.k_2;

/**
 * Handles clicks on a day item: mode 0 opens the day, mode 1 toggles its bookmark.
 */
public final class DayItemClickHandler extends k_2 implements q_2 {
    /**
     * 0 opens the day, 1 toggles the bookmark; any other mode throws.
     */
    public final int mode;
    public final Object adapter;
    public final Object fragment;

    @Override
    public final Object a(Object holderArg, Object viewArg, Object positionArg) {
        // Receives holder, view and position. The position indexes the adapter's current items, so
        // the list must not have changed since the click.
        int currentMode = mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            DayListAdapter.DayViewHolder holder = (DayListAdapter.DayViewHolder) holderArg;
            View view = (View) viewArg;
            int position = ((Number) positionArg).intValue();
            j_2.e(holder, "$noName_0");
            j_2.e(view, "$noName_1");
            // The bookmark toggle is launched in the view model's scope, and the whole list is
            // then redrawn.
            DayWithProgress userDay = ((DayListAdapter) adapter).items.get(position);
            CalendarViewModel viewModel = ((ReadingDayListFragment) fragment).getViewModel();
            j_2.e(userDay, "userDay");
            j.h.b.a_2.d0(a_2.d(viewModel), null, null, new ListBookmarkContinuation(userDay, viewModel, null), 3, null);
            ((DayListAdapter) adapter).notifyDataSetChanged();
            return l_2.a;
        }
        DayListAdapter.DayViewHolder holder = (DayListAdapter.DayViewHolder) holderArg;
        View view = (View) viewArg;
        int position = ((Number) positionArg).intValue();
        j_2.e(holder, "$noName_0");
        j_2.e(view, "$noName_1");
        DayWithProgress userDay = ((DayListAdapter) adapter).items.get(position);
        CalendarViewModel viewModel = ((ReadingDayListFragment) fragment).getViewModel();
        String id = userDay.getId();
        j_2.e(id, "dayId");
        // Opening a day also marks it completed. Navigation passes the day id, the list as origin,
        // and the current reading type.
        j.h.b.a_2.d0(a_2.d(viewModel), null, null, new ListMarkCompletedContinuation(viewModel, id, null), 3, null);
        Bundle bundle = new ReadingDayFragmentArgs(userDay.getId(), NavigatedFrom.COMPONENT_ITEM_LIST,
                ((ReadingDayListFragment) fragment).getArgs().readingType).toBundle();
        a_2.b((ReadingDayListFragment) fragment).g(ralleno.esd.bag.R.id.readingDayFragment, bundle, null, null);
        return l_2.a;
    }

    public DayItemClickHandler(int mode, Object adapter, Object fragment) {
        super(3);
        this.mode = mode;
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
