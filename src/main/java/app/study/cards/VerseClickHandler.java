/*
 * Turns a three-argument verse click (holder, view, integer) into a call to the card adapter's
 * four-argument onVerseItemClick callback, inserting the position fixed at construction as the
 * third argument. When that callback is null, the click is dropped.
 */
package app.study.cards;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerseClickHandler extends Lambda<Unit> implements Function3<StudyVersesAdapter2.VerseViewHolder, View, Integer, Unit> {
    public final int position;
    public final StudyVersesCardAdapter adapter;

    public VerseClickHandler(StudyVersesCardAdapter studyVersesCardAdapter, int position) {
        super(3);
        this.adapter = studyVersesCardAdapter;
        this.position = position;
    }

    @Override
    public Unit invoke(StudyVersesAdapter2.VerseViewHolder obj, View obj2, Integer obj3) {
        StudyVersesAdapter2.VerseViewHolder verseViewHolder = obj;
        View view = obj2;
        int intValue = obj3.intValue();
        Intrinsics.checkNotNullParameter(verseViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(view, "view");
        // The callback is read at each click rather than at construction, so one set on the
        // adapter after this handler was created is still used.
        Function4 verseItemClick = this.adapter.onVerseItemClick;
        if (verseItemClick != null) {
            // Argument order is holder, view, the stored position, then the integer received with
            // the click.
            verseItemClick.invoke(verseViewHolder, view, this.position, intValue);
        }
        // Unit is returned whether or not the callback ran.
        return Unit.INSTANCE;
    }
}
