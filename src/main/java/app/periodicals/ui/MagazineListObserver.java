/*
 * Pushes each new magazine list into the adapter. The list replaces the adapter's items as a
 * whole, and notifyDataSetChanged rebinds every visible row. A null value fails the null checks
 * and throws before the adapter is touched.
 */
package app.periodicals.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MagazineListObserver implements Observer {
    public final PeriodicalsAdapter adapter;

    public MagazineListObserver(PeriodicalsAdapter periodicalsAdapter) {
        this.adapter = periodicalsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        PeriodicalsAdapter periodicalsAdapter = this.adapter;
        List list = (List) obj;
        KProperty<Object>[] kPropertyArr = MagazineFragment.properties;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "value");
        periodicalsAdapter.items = list;
        periodicalsAdapter.notifyDataSetChanged();
    }
}
