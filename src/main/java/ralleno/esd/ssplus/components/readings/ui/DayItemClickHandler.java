/*
 * Serves as both the row-click and bookmark-click callback of the day list, with mode picking the
 * behavior. Each path takes the tapped item from the adapter's items by position and launches a
 * coroutine in the CalendarViewModel's scope. Mode 0 starts the mark-completed continuation for
 * the day id. It then navigates to the reading day screen with that id, the list origin and the
 * current reading type. Mode 1 starts the bookmark continuation and then refreshes the adapter.
 */
package ralleno.esd.ssplus.components.readings.ui;

import android.os.Bundle;
import android.view.View;

import app.readings.days.CalendarViewModel;
import app.readings.days.ListBookmarkDayContinuationKt;
import app.readings.days.ListMarkCompletedContinuationKt;
import app.readings.ui2.ReadingDayFragmentArgs;
import app.ui.daylist.DayListAdapter;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles clicks on a day item: mode 0 opens the day, mode 1 toggles its bookmark.
 */
public final class DayItemClickHandler extends Lambda implements Function3 {
    /**
     * 0 opens the day and 1 toggles the bookmark; any other value makes invoke throw a
     * NullPointerException.
     */
    public final int mode;
    /**
     * Typed as Object; invoke casts this to DayListAdapter and the fragment field to
     * ReadingDayListFragment, so other types fail with ClassCastException on the first click.
     */
    public final Object adapter;
    public final Object fragment;

    @Override
    public final Object invoke(Object holderArg, Object viewArg, Object positionArg) {
        int currentMode = mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            DayListAdapter.DayViewHolder holder = (DayListAdapter.DayViewHolder) holderArg;
            View view = (View) viewArg;
            int position = ((Number) positionArg).intValue();
            Intrinsics.checkNotNullParameter(holder, "$noName_0");
            Intrinsics.checkNotNullParameter(view, "$noName_1");
            // position indexes the adapter's items directly, so it must match the list contents at
            // the moment of the click.
            DayWithProgress userDay = ((DayListAdapter) adapter).items.get(position);
            CalendarViewModel viewModel = ((ReadingDayListFragment) fragment).getViewModel();
            Intrinsics.checkNotNullParameter(userDay, "userDay");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> ListBookmarkDayContinuationKt.listBookmarkDayContinuation(viewModel, userDay, cont));
            ((DayListAdapter) adapter).notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        DayListAdapter.DayViewHolder holder = (DayListAdapter.DayViewHolder) holderArg;
        View view = (View) viewArg;
        int position = ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(holder, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        DayWithProgress userDay = ((DayListAdapter) adapter).items.get(position);
        CalendarViewModel viewModel = ((ReadingDayListFragment) fragment).getViewModel();
        String id = userDay.getId();
        Intrinsics.checkNotNullParameter(id, "dayId");
        // Completion is only requested here; navigation below proceeds immediately and does not
        // depend on the coroutine's outcome.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> ListMarkCompletedContinuationKt.listMarkCompletedContinuation(viewModel, id, cont));
        // The reading type comes from the list fragment's own args, so the day screen stays in the
        // same category.
        Bundle bundle = new ReadingDayFragmentArgs(userDay.getId(), NavigatedFrom.COMPONENT_ITEM_LIST,
                ((ReadingDayListFragment) fragment).getArgs().readingType).toBundle();
        NavHostFragment.findNavController((ReadingDayListFragment) fragment).navigate(ralleno.esd.bag.R.id.readingDayFragment, bundle, null, null);
        return Unit.INSTANCE;
    }

    public DayItemClickHandler(int mode, Object adapter, Object fragment) {
        super(3);
        this.mode = mode;
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
