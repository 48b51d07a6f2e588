package app.study.cards;

import android.view.View;

import m.r.b.q_2;
import m.r.b.r_2;

/**
 * Forwards a verse click to the adapter's onVerseItemClick, adding the card position fixed at
 * construction to the verse index that arrives as the third argument.
 */
public final class VerseClickHandler extends m.r.c.k_2 implements q_2 {
    public final int position;
    public final StudyVersesCardAdapter adapter;

    public VerseClickHandler(StudyVersesCardAdapter studyVersesCardAdapter, int position) {
        super(3);
        this.adapter = studyVersesCardAdapter;
        this.position = position;
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3) {
        StudyVersesAdapter2.VerseViewHolder verseViewHolder = (StudyVersesAdapter2.VerseViewHolder) obj;
        View view = (View) obj2;
        int intValue = ((Number) obj3).intValue();
        m.r.c.j_2.e(verseViewHolder, "viewHolder");
        m.r.c.j_2.e(view, "view");
        r_2 verseItemClick = this.adapter.onVerseItemClick;
        // With no listener set, the click is dropped and the call still returns normally.
        if (verseItemClick != null) {
            verseItemClick.b(verseViewHolder, view, this.position, intValue);
        }
        return m.l_2.a;
    }
}
