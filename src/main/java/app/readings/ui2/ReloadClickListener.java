/*
 * Handles a tap on the day list screen's reload control by calling the fragment's
 * navigateToReadings. The tapped view is ignored, and the listener keeps no state beyond its
 * fragment.
 */
package app.readings.ui2;

import android.view.View;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReloadClickListener implements View.OnClickListener {
public final ReadingDayListFragment fragment;

public ReloadClickListener(ReadingDayListFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onClick(View v) {
    // Lambda object: OnClickListener::onClick
    ReadingDayListFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingDayListFragment.delegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.navigateToReadings();
}
}
