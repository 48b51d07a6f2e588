/*
 * Forwards a tap on a card's menu icon to the card adapter's onItemClick callback. It passes the
 * card holder, the menu ImageView and the card position.
 */
package app.study.cards;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StudyVersesClickListener implements View.OnClickListener {
  public final StudyVersesCardAdapter adapter;

  public final StudyVersesCardAdapter.StudyVersesCardViewHolder holder;

  public final ImageView itemView;

  public final Function1 clickPosition;

  public StudyVersesClickListener(
      StudyVersesCardAdapter paramStudyVersesCardAdapter,
      StudyVersesCardAdapter.StudyVersesCardViewHolder paramStudyVersesCardViewHolder,
      ImageView paramImageView,
      Function1 paramFunction1) {
    this.adapter = paramStudyVersesCardAdapter;
    this.holder = paramStudyVersesCardViewHolder;
    this.itemView = paramImageView;
    this.clickPosition = paramFunction1;
  }

  @Override
  public final void onClick(View paramView) {
    StudyVersesCardAdapter studyVersesCardAdapter = this.adapter;
    StudyVersesCardAdapter.StudyVersesCardViewHolder studyVersesCardViewHolder = this.holder;
    ImageView imageView = this.itemView;
    // clickPosition turns the holder into its current card position, and it is evaluated only when
    // a callback is set.
    Function1 function1 = this.clickPosition;
    Intrinsics.checkNotNullParameter(studyVersesCardAdapter, "this$0");
    Intrinsics.checkNotNullParameter(studyVersesCardViewHolder, "$viewHolder");
    Intrinsics.checkNotNullParameter(imageView, "$itemView");
    Intrinsics.checkNotNullParameter(function1, "$clickPosition");
    // onItemClick is read at click time, so a callback set after this listener was created is
    // still used. When it is null, the tap is ignored.
    Function3 function3 = studyVersesCardAdapter.onItemClick;
    if (function3 != null)
      function3.invoke(studyVersesCardViewHolder, imageView, function1.invoke(studyVersesCardViewHolder));
  }
}
