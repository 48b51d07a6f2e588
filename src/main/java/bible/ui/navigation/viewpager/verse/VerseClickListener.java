/*
 * Click handler attached to each verse number: on a tap it converts the holder's current adapter
 * position into a 1-based verse number and passes it to the adapter's onItemClick.
 */
package bible.ui.navigation.viewpager.verse;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerseClickListener implements View.OnClickListener {
    public final VerseAdapter.VerseViewHolder holder;
    public final VerseAdapter adapter;

    public VerseClickListener(VerseAdapter.VerseViewHolder verseViewHolder, VerseAdapter verseAdapter) {
        this.holder = verseViewHolder;
        this.adapter = verseAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerseAdapter verseAdapter = this.adapter;
        VerseAdapter.VerseViewHolder verseViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(verseViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(verseAdapter, "this$1");
        // -1 is RecyclerView.NO_POSITION, returned while the holder is being removed or not yet
        // laid out; such taps are dropped.
        if (verseViewHolder.getAdapterPosition() != -1) {
            Function1<? super Integer, Unit> function1 = verseAdapter.onItemClick;
            if (function1 != null) {
                // Converts back to the 1-based verse shown on the row: position 0 sends 1.
                function1.invoke(Integer.valueOf(verseViewHolder.getAdapterPosition() + 1));
            }
        }
    }
}
