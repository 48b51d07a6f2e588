package app.study.cards;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stateless shared instance returning a holder's current layout position. The cast rejects holders
 * of any other type.
 */
public final class LayoutPositionSelector extends m.r.c.k_2 implements m.r.b.l_2 {
    public static final LayoutPositionSelector INSTANCE = new LayoutPositionSelector();

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (StudyVersesAdapter2.VerseViewHolder) obj;
        m.r.c.j_2.e(viewHolder, "it");
        return viewHolder.getLayoutPosition();
    }

    public LayoutPositionSelector() {
        super(1);
    }
}
