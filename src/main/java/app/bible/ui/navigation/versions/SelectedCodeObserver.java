/*
 * Observer that stores each emitted version code as the adapter's selected code and then rebinds
 * all rows against it.
 */
package app.bible.ui.navigation.versions;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedCodeObserver implements Observer {
    public final BibleVersionAdapter adapter;

    public SelectedCodeObserver(BibleVersionAdapter bibleVersionAdapter) {
        this.adapter = bibleVersionAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleVersionAdapter bibleVersionAdapter = this.adapter;
        String str = (String) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.Companion;
        Intrinsics.checkNotNullParameter(bibleVersionAdapter, "$adapter");
        // The code is stored unchecked, so null is accepted; VersionClickListener compares clicks
        // against this field to ignore the selected version.
        bibleVersionAdapter.selectedVersionCode = str;
        bibleVersionAdapter.notifyDataSetChanged();
    }
}
