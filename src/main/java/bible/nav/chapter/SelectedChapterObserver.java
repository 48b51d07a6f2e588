/*
 * Treats the incoming integer as the number of chapters and stores it as the adapter's item count,
 * redrawing only when that count changes. For example, with the count at 50, another 50 does
 * nothing, while 28 sets it to 28 and redraws.
 */
package bible.nav.chapter;

import bible.navigation.chapter.ChapterAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedChapterObserver implements Observer {
    public final ChapterAdapter adapter;

    public SelectedChapterObserver(ChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        ChapterAdapter adapter = this.adapter;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        if (intValue != adapter.itemCount) {
            adapter.itemCount = intValue;
            adapter.notifyDataSetChanged();
        }
    }
}
