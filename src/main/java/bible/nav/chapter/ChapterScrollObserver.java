package bible.nav.chapter;

import androidx.recyclerview.widget.RecyclerView;

import bible.navigation.chapter.ChapterAdapter;

import h.r.Observer;

import m.r.c.Intrinsics;
import m.u.KProperty;

/**
 * Marks the received chapter number as selected, redraws all rows, then passes the list position
 * to the RecyclerView. For example, chapter 5 maps to position 4.
 */
public final class ChapterScrollObserver implements Observer {
    public final ChapterAdapter adapter;
    public final RecyclerView recyclerView;

    public ChapterScrollObserver(ChapterAdapter chapterAdapter, RecyclerView recyclerView2) {
        this.adapter = chapterAdapter;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterAdapter chapterAdapter = this.adapter;
        RecyclerView recyclerView2 = this.recyclerView;
        Integer num = (Integer) obj;
        KProperty<Object>[] kPropertyArr = ChapterFragment.properties;
        Intrinsics.e(chapterAdapter, "$adapter");
        Intrinsics.e(recyclerView2, "$rv");
        Intrinsics.d(num, "it");
        chapterAdapter.selectedChapter = num.intValue();
        chapterAdapter.notifyDataSetChanged();
        // Chapters are numbered from 1, list positions from 0
        recyclerView2.l0(num.intValue() - 1);
    }
}
