/*
 * Click handler attached to each chapter number: on a tap it converts the holder's current adapter
 * position into a 1-based chapter number and passes it to the adapter's onItemClick.
 */
package bible.navigation.chapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterAdapter.ChapterViewHolder holder;
    public final ChapterAdapter adapter;

    public ChapterClickListener(ChapterAdapter.ChapterViewHolder chapterViewHolder, ChapterAdapter chapterAdapter) {
        this.holder = chapterViewHolder;
        this.adapter = chapterAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChapterAdapter chapterAdapter = this.adapter;
        ChapterAdapter.ChapterViewHolder chapterViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(chapterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(chapterAdapter, "this$1");
        // -1 is RecyclerView.NO_POSITION, returned while the holder is being removed or not yet
        // laid out; such taps are dropped.
        if (chapterViewHolder.getAdapterPosition() != -1) {
            Function1<? super Integer, Unit> function1 = chapterAdapter.onItemClick;
            if (function1 != null) {
                // Converts back to the 1-based chapter shown on the row: position 2 sends 3.
                function1.invoke(Integer.valueOf(chapterViewHolder.getAdapterPosition() + 1));
            }
        }
    }
}
