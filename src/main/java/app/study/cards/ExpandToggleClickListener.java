/*
 * Expands or collapses one study-verses card when its title is tapped. It flips that card's entry
 * in the adapter's expandedStates map, and then the adapter redraws the card's verse list and
 * arrow.
 */
package app.study.cards;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleClickListener implements View.OnClickListener {
  public final Function1 clickPosition;

  public final StudyVersesCardAdapter.StudyVersesCardViewHolder holder;

  public final StudyVersesCardAdapter adapter;

  public ExpandToggleClickListener(Function1 paramFunction1,
                                   StudyVersesCardAdapter.StudyVersesCardViewHolder paramStudyVersesCardViewHolder, StudyVersesCardAdapter paramStudyVersesCardAdapter) {
    this.clickPosition = paramFunction1;
    this.holder = paramStudyVersesCardViewHolder;
    this.adapter = paramStudyVersesCardAdapter;
  }

  @Override
  public final void onClick(View paramView) {
    Function1 function1 = this.clickPosition;
    StudyVersesCardAdapter.StudyVersesCardViewHolder studyVersesCardViewHolder = this.holder;
    StudyVersesCardAdapter studyVersesCardAdapter = this.adapter;
    Intrinsics.checkNotNullParameter(function1, "$clickPosition");
    Intrinsics.checkNotNullParameter(studyVersesCardViewHolder, "$viewHolder");
    Intrinsics.checkNotNullParameter(studyVersesCardAdapter, "this$0");
    // The card position is computed from the holder at click time and is not captured when the
    // listener is created. A recycled holder therefore toggles the card it shows now.
    int i = ((Number)function1.invoke(studyVersesCardViewHolder)).intValue();
    Object state = studyVersesCardAdapter.expandedStates.get(Integer.valueOf(i));
    // A position with no entry counts as collapsed, so the first tap on that position stores true.
    boolean bool = ((Boolean)(state == null ? Boolean.FALSE : state)).booleanValue();
    studyVersesCardAdapter.expandedStates.put(Integer.valueOf(i), Boolean.valueOf(!bool));
    studyVersesCardAdapter.updateExpandIcon(studyVersesCardViewHolder, i);
  }
}
