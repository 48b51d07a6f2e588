package app.bible.ui.navigation.versions;

import h.r.h0;

import m.r.c.Intrinsics;

import java.util.List;

public final class AdapterListObserver implements h0 {
    public final BibleVersionAdapter adapter;

    public AdapterListObserver(BibleVersionAdapter bibleVersionAdapter) {
        this.adapter = bibleVersionAdapter;
    }

    @Override
    public final void a(Object obj) {
        BibleVersionAdapter bibleVersionAdapter = this.adapter;
        List list = (List) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.companion;
        Intrinsics.e(bibleVersionAdapter, "$adapter");
        Intrinsics.d(list, "it");
        Intrinsics.e(list, "value");
        // The adapter holds the emitted list object itself, so later changes to that list show
        // after the next refresh.
        bibleVersionAdapter.versions = list;
        // Full refresh, since the old and new lists are not compared.
        bibleVersionAdapter.notifyDataSetChanged();
    }
}
