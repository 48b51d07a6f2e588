/*
 * Pushes each new day list into the fragment's dayListAdapter. The adapter receives a fresh copy
 * made by toList, so later changes to the observed list do not reach the adapter's items. If
 * dayListAdapter has not been assigned when data arrives, the method throws an
 * uninitialized-property exception instead of dropping the update, so the adapter must be set
 * before this observer can fire.
 */
package app.sschool.days.listeners;

import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;

import ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DayListObserver implements Observer<List> {
    public final SSchoolDayListFragment fragment;

    public DayListObserver(SSchoolDayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List list) {
        SSchoolDayListFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolDayListFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        ListItemAdapter listItemAdapter = fragment.dayListAdapter;
        if (listItemAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            listItemAdapter.setItems(CollectionsKt.toList((Iterable) list));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dayListAdapter");
            throw (RuntimeException) null;
        }
    }
}
