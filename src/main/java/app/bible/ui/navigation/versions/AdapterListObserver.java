/*
 * Observer that replaces a BibleVersionAdapter's version list with each emitted list and then
 * redraws every row.
 */
package app.bible.ui.navigation.versions;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdapterListObserver implements Observer {
    public final BibleVersionAdapter adapter;

    public AdapterListObserver(BibleVersionAdapter bibleVersionAdapter) {
        this.adapter = bibleVersionAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleVersionAdapter bibleVersionAdapter = this.adapter;
        List list = (List) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.Companion;
        Intrinsics.checkNotNullParameter(bibleVersionAdapter, "$adapter");
        // A null list fails these checks and throws before the adapter's list is replaced.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "value");
        bibleVersionAdapter.versions = list;
        // All rows are rebound, since no per-item difference is computed.
        bibleVersionAdapter.notifyDataSetChanged();
    }
}
