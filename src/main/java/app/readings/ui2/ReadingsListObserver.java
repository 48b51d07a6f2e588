/*
 * Runs against the readings fragment for each emitted list of readings. The app bar is made
 * visible before the adapter is touched, so it becomes visible even when the adapter is unset and
 * the call then throws UninitializedPropertyAccessException.
 */
package app.readings.ui2;

import com.google.android.material.appbar.AppBarLayout;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.ui.ReadingsFragment;

import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * On each new readings list, shows the toolbar's app bar, then replaces the adapter's items.
 */
public final class ReadingsListObserver implements Observer<List<? extends Reading>> {
public final ReadingsFragment fragment;

public ReadingsListObserver(ReadingsFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(List<? extends Reading> readings) {
    // Lambda object: Observer::onChanged
    ReadingsFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingsFragment.bindingDelegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The root of the common toolbar binding is its AppBarLayout. Setting it VISIBLE on every
    // emission is harmless, so later lists leave it shown.
    AppBarLayout appBarLayout = this$0.getBinding().viewCommonTb.getRoot();
    Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.viewCommonTb.commonToolbarAppBar");
    appBarLayout.setVisibility(android.view.View.VISIBLE);
    ListItemAdapter listItemAdapter = this$0.readingsAdapter;
    if (listItemAdapter != null) {
        Intrinsics.checkNotNullExpressionValue(readings, "readings");
        // The adapter gets a new mutable copy of the list. An empty list empties it.
        listItemAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList(readings));
    } else {
        Intrinsics.throwUninitializedPropertyAccessException("readingsAdapter");
        throw null;
    }
}
}
