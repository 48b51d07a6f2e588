/*
 * Pushes each new list of days with progress into the fragment's day list adapter. The fragment
 * must already have set that adapter, or an UninitializedPropertyAccessException is thrown.
 */
package app.readings.ui2;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class DayListObserver implements Observer<List<? extends DayWithProgress>> {
public final ReadingDayListFragment fragment;

public DayListObserver(ReadingDayListFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(List<? extends DayWithProgress> days) {
    // Lambda object: Observer::onChanged
    ReadingDayListFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingDayListFragment.delegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ListItemAdapter listItemAdapter = this$0.dayListAdapter;
    if (listItemAdapter != null) {
        Intrinsics.checkNotNullExpressionValue(days, "days");
        // The adapter gets a new mutable copy rather than the observed list itself. An empty list
        // clears the adapter.
        listItemAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList(days));
    } else {
        Intrinsics.throwUninitializedPropertyAccessException("dayListAdapter");
        throw null;
    }
}
}
