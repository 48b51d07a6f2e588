/*
 * Marks an incoming chapter number as selected in the adapter, redraws the list and scrolls the
 * list to that chapter. For example, chapter 3 sets selectedChapter to 3 and scrolls to position
 * 2. A null value fails the not-null check before the adapter changes.
 */
package bible.nav.chapter;

import androidx.recyclerview.widget.RecyclerView;

import bible.navigation.chapter.ChapterAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(chapterAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(recyclerView2, "$rv");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        chapterAdapter.selectedChapter = num.intValue();
        chapterAdapter.notifyDataSetChanged();
        // Chapters are numbered from 1, list positions from 0
        recyclerView2.scrollToPosition(num.intValue() - 1);
    }
}
