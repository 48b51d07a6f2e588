/*
 * LiveData observer that takes each emitted number as the count of chapters the adapter shows.
 */
package bible.navigation.chapter;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterSelectionObserver implements Observer {
    public final ChapterAdapter adapter;

    public ChapterSelectionObserver(ChapterAdapter chapterAdapter) {
        this.adapter = chapterAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterAdapter chapterAdapter = this.adapter;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(chapterAdapter, "$chapterAdapter");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        // Redraws only when the count really changes, so repeated equal values cost nothing; a
        // null value fails the check above first.
        if (intValue != chapterAdapter.itemCount) {
            chapterAdapter.itemCount = intValue;
            chapterAdapter.notifyDataSetChanged();
        }
    }
}
