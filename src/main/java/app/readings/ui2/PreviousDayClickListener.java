/*
 * On a tap, moves the calendar view model one month back, keeping the month at 0 or above. It then
 * recomputes the month label and asks the fragment to rebind the reading through the toolbar
 * binding held here.
 */
package app.readings.ui2;

import android.view.View;

import app.ui.binding.DualButtonBinding;
import app.readings.days.CalendarViewModel;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PreviousDayClickListener implements View.OnClickListener {
public final ReadingDayListFragment fragment;
public final DualButtonBinding $additionalTbBinding;

public PreviousDayClickListener(ReadingDayListFragment fragment, DualButtonBinding $additionalTbBinding) {
    this.fragment = fragment;
    this.$additionalTbBinding = $additionalTbBinding;
}

@Override
public final void onClick(View it) {
    // Lambda object: OnClickListener::onClick
    ReadingDayListFragment this$0 = this.fragment;
    DualButtonBinding $additionalTbBinding = this.$additionalTbBinding;
    KProperty<Object>[] kPropertyArr = ReadingDayListFragment.delegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($additionalTbBinding, "$additionalTbBinding");
    CalendarViewModel viewModel = this$0.getViewModel();
    int i = viewModel.month - 1;
    viewModel.month = i;
    // Clamp example: from month 0 the step gives -1, which is reset to 0, so the label and rebind
    // still run for the same month.
    if (i < 0) {
        viewModel.month = 0;
    }
    // The label is computed after the clamp, so it always matches the stored month.
    viewModel.monthLabel = viewModel.dateHelper.getMonthName(viewModel.month);
    this$0.bindReading($additionalTbBinding);
}
}
