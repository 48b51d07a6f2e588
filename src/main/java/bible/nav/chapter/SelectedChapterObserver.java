package bible.nav.chapter;

import bible.navigation.chapter.ChapterAdapter;

import h.r.Observer;

import m.r.c.Intrinsics;
import m.u.KProperty;

/**
 * Treats the received number as the adapter's item count. The adapter is redrawn only when the
 * count changes, so an equal value triggers no redraw.
 */
public final class SelectedChapterObserver implements Observer {
    public final ChapterAdapter adapter;

    public SelectedChapterObserver(ChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterAdapter adapter = this.adapter;
        Integer num = (Integer) obj;
        KProperty<Object>[] kPropertyArr = ChapterFragment.properties;
        Intrinsics.e(adapter, "$adapter");
        Intrinsics.d(num, "it");
        int intValue = num.intValue();
        if (intValue != adapter.itemCount) {
            adapter.itemCount = intValue;
            adapter.notifyDataSetChanged();
        }
    }
}
