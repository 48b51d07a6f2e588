/*
 * Maps a verse view holder to its current layout position as one shared one-argument Kotlin
 * function; onCreateViewHolder hands this single instance to each menu-icon click listener.
 */
package app.study.cards;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutPositionSelector extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function1<StudyVersesAdapter2.VerseViewHolder, Integer> {
    public static final LayoutPositionSelector INSTANCE = new LayoutPositionSelector();

    @Override
    public Integer invoke(StudyVersesAdapter2.VerseViewHolder obj) {
        RecyclerView.ViewHolder viewHolder = obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "it");
        return viewHolder.getLayoutPosition();
    }

    public LayoutPositionSelector() {
        super(1);
    }
}
