/*
 * Runs when the reading day screen's bookmark control is tapped. It takes the day currently held
 * by the fragment's view model and launches a coroutine in that view model's scope, which runs
 * dayBookmarkContinuation for that view model and day. The fragment's view model must be set and
 * its day must have a value before any tap, or the handler throws.
 */
package app.readings.ui2;

import android.view.View;

import app.readings.days.DayBookmarkContinuationKt;
import app.readings.days.ReadingsListViewModel;
import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DayBookmarkClickListener implements View.OnClickListener {
public final ReadingDayFragment fragment;

public DayBookmarkClickListener(ReadingDayFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onClick(View v) {
    // Lambda object: OnClickListener::onClick
    ReadingDayFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingDayFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null view model means the fragment has not set it yet, so an
    // UninitializedPropertyAccessException is thrown.
    ReadingsListViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
    // The day is read once, at tap time, and passed to the coroutine. If the day has no value yet,
    // checkNotNull throws and nothing is launched.
    Object value = viewModel.day.getValue();
    Intrinsics.checkNotNull(value);
    DayWithProgress userDay = (DayWithProgress) value;
    Intrinsics.checkNotNullParameter(userDay, "userDay");
    // Toggles the bookmark of the shown day in the view model's scope
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> DayBookmarkContinuationKt.dayBookmarkContinuation(viewModel, userDay, cont));
}
}
