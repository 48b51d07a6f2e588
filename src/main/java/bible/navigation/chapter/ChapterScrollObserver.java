/*
 * LiveData observer that marks the emitted 1-based chapter as selected, redraws all rows so the
 * highlight moves, and scrolls the fragment's chapter list to that chapter.
 */
package bible.navigation.chapter;

import androidx.lifecycle.Observer;

import app.ui.binding.RecyclerOnlyTwoBinding;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterScrollObserver implements Observer {
    public final ChapterAdapter adapter;
    public final ChapterNavFragment fragment;

    public ChapterScrollObserver(ChapterAdapter chapterAdapter, ChapterNavFragment chapterNavFragment) {
        this.adapter = chapterAdapter;
        this.fragment = chapterNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterAdapter chapterAdapter = this.adapter;
        ChapterNavFragment chapterNavFragment = this.fragment;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(chapterAdapter, "$chapterAdapter");
        Intrinsics.checkNotNullParameter(chapterNavFragment, "this$0");
        // The emitted Integer must be non-null, or this check throws before anything changes.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        chapterAdapter.selectedChapter = num.intValue();
        chapterAdapter.notifyDataSetChanged();
        // Converts to a 0-based position: chapter 1 scrolls to position 0, chapter 12 to 11.
        chapterNavFragment.getBinding().bibleNavChapterRv.scrollToPosition(num.intValue() - 1);
    }
}
