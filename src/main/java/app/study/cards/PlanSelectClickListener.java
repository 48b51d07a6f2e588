/*
 * Handles a tap on a study plan's mark icon. It reports the plan's position to the adapter's
 * startListener and then flips the icon's selected state.
 */
package app.study.cards;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PlanSelectClickListener implements View.OnClickListener {
  public final StudyPlanAdapter adapter;

  public final StudyPlanAdapter.StudyPlanViewHolder holder;

  public final int position;

  public PlanSelectClickListener(
      StudyPlanAdapter paramStudyPlanAdapter, int paramInt, StudyPlanAdapter.StudyPlanViewHolder paramStudyPlanViewHolder) {
    this.adapter = paramStudyPlanAdapter;
    this.position = paramInt;
    this.holder = paramStudyPlanViewHolder;
  }

  @Override
  public final void onClick(View paramView) {
    StudyPlanAdapter studyPlanAdapter = this.adapter;
    // This is the position captured when the row was bound. Rebinding the row installs a new
    // listener that carries the new position.
    int i = this.position;
    StudyPlanAdapter.StudyPlanViewHolder studyPlanViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(studyPlanAdapter, "this$0");
    Intrinsics.checkNotNullParameter(studyPlanViewHolder, "$holder");
    studyPlanAdapter.startListener.invoke(Integer.valueOf(i));
    ImageView mark = studyPlanViewHolder.mark;
    // The icon toggles right away. The next bind sets it again from whether getStarted is
    // non-null.
    mark.setSelected(!mark.isSelected());
  }
}
