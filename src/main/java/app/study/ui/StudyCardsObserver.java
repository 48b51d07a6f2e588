/*
 * Pushes each new list of study cards from observed live data into the cards study fragment's
 * adapter. A null list throws. An unset cardsAdapter throws UninitializedPropertyAccessException
 * rather than dropping the update.
 */
package app.study.ui;

import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;
import ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StudyCardsObserver implements Observer {
    public final StudyByCardsFragment fragment;

    public StudyCardsObserver(StudyByCardsFragment studyByCardsFragment) {
        this.fragment = studyByCardsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        StudyByCardsFragment fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListItemAdapter listItemAdapter = fragment.cardsAdapter;
        if (listItemAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // toMutableList copies the list, so the adapter holds its own mutable list rather than
            // the instance the live data emitted.
            listItemAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardsAdapter");
        throw null;
    }
}
