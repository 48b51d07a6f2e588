package app.bible.ui.navigation.versions;

import h.r.h0;

import m.r.c.Intrinsics;

public final class SelectedCodeObserver implements h0 {
    public final BibleVersionAdapter adapter;

    public SelectedCodeObserver(BibleVersionAdapter bibleVersionAdapter) {
        this.adapter = bibleVersionAdapter;
    }

    @Override
    public final void a(Object obj) {
        BibleVersionAdapter bibleVersionAdapter = this.adapter;
        String str = (String) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.companion;
        Intrinsics.e(bibleVersionAdapter, "$adapter");
        // A null code means no row matches the selection.
        bibleVersionAdapter.selectedVersionCode = str;
        // Full refresh, because the positions of the old and new selected rows are not known here.
        bibleVersionAdapter.notifyDataSetChanged();
    }
}
