/*
 * Handles an error on the day list screen. The observed integer is a string resource id: the
 * fragment resolves it, I18n translates it, and it is shown as a long toast. The day list adapter
 * is then emptied so that old days do not stay on screen beside the error. The fragment's i18n and
 * dayListAdapter must both be set before an error arrives, or an exception is thrown.
 */
package app.readings.ui2;

import android.content.Context;
import android.widget.Toast;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment;

import androidx.lifecycle.Observer;

import app.i18n2.I18n;
import app.ui.daylist.ListItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class DayErrorObserver implements Observer<Integer> {
public final ReadingDayListFragment fragment;

public DayErrorObserver(ReadingDayListFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(Integer it) {
    // Lambda object: Observer::onChanged
    ReadingDayListFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingDayListFragment.delegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Context context = this$0.getContext();
    I18n i18n = this$0.i18n;
    if (i18n == null) {
        Intrinsics.throwUninitializedPropertyAccessException("i18n");
        throw null;
    }
    Intrinsics.checkNotNullExpressionValue(it, "it");
    String string = this$0.getString(it.intValue());
    Intrinsics.checkNotNullExpressionValue(string, "getString(it)");
    // The literal 1 is Toast.LENGTH_LONG.
    Toast.makeText(context, i18n.translate(string), 1).show();
    ListItemAdapter listItemAdapter = this$0.dayListAdapter;
    if (listItemAdapter != null) {
        // The toast is shown before the list is cleared, so it still appears if the adapter is
        // unset and the branch below throws.
        listItemAdapter.setItems(new ArrayList());
    } else {
        Intrinsics.throwUninitializedPropertyAccessException("dayListAdapter");
        throw null;
    }
}
}
