package app.study.cards;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a verse row click to the clickListener of the StudyVersesAdapter2 the row is bound to
 * now (rows move between the cards' adapters through the shared pool). It passes the row holder, the
 * given ImageView and the position from clickPosition.
 */
public final class VerseCardClickListener implements View.OnClickListener {
  public final StudyVersesAdapter2 adapter;

  public final StudyVersesAdapter2.VerseViewHolder holder;

  public final ImageView itemView;

  public final Function1 clickPosition;

  public VerseCardClickListener(
      StudyVersesAdapter2 paramStudyVersesAdapter2,
      StudyVersesAdapter2.VerseViewHolder paramVerseViewHolder,
      ImageView paramImageView,
      Function1 paramFunction1) {
    this.adapter = paramStudyVersesAdapter2;
    this.holder = paramVerseViewHolder;
    this.itemView = paramImageView;
    this.clickPosition = paramFunction1;
  }

  @Override
  public final void onClick(View paramView) {
    StudyVersesAdapter2 studyVersesAdapter2 = (StudyVersesAdapter2) this.holder.getBindingAdapter();
    StudyVersesAdapter2.VerseViewHolder verseViewHolder = this.holder;
    ImageView imageView = this.itemView;
    Function1 function1 = this.clickPosition;
    Intrinsics.checkNotNullParameter(studyVersesAdapter2, "this$0");
    Intrinsics.checkNotNullParameter(verseViewHolder, "$viewHolder");
    Intrinsics.checkNotNullParameter(imageView, "$itemView");
    Intrinsics.checkNotNullParameter(function1, "$clickPosition");
    Function3 function3 = studyVersesAdapter2.clickListener;
    // clickListener is optional. When it is null the click is ignored and clickPosition is never
    // invoked.
    if (function3 != null)
      function3.invoke(verseViewHolder, imageView, function1.invoke(verseViewHolder));
  }
}
