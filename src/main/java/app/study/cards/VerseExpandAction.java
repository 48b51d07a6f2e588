/*
 * Flips one study card between its link side and its verse side using the adapter's two animators.
 * It then records the side now shown in the adapter's flippedStates map, keyed by the item's verse
 * pair. It is a no-argument function, and each call toggles once.
 */
package app.study.cards;

import android.animation.Animator;
import android.view.View;

import app.study.plan.model.StudyByCardsItemViewData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * presenter holds the StudyByCardsAdapter, and listener holds the CardViewHolder of the card being
 * flipped.
 */
public final class VerseExpandAction extends Lambda<Unit> implements Function0<Unit> {
  public final StudyByCardsAdapter presenter;

  public final StudyByCardsAdapter.CardViewHolder listener;

  public final StudyByCardsItemViewData verse;

  public VerseExpandAction(
      StudyByCardsAdapter paramStudyByCardsAdapter,
      StudyByCardsAdapter.CardViewHolder paramCardViewHolder,
      StudyByCardsItemViewData paramStudyByCardsItemViewData) {
    super(0);
    this.presenter = paramStudyByCardsAdapter;
    this.listener = paramCardViewHolder;
    this.verse = paramStudyByCardsItemViewData;
  }

  @Override
  public Unit invoke() {
    boolean bool1, bool2;
    StudyByCardsAdapter studyByCardsAdapter = this.presenter;
    StudyByCardsAdapter.CardViewHolder cardViewHolder = this.listener;
    StudyByCardsItemViewData studyByCardsItemViewData = this.verse;
    // Only a stored Boolean.TRUE counts as flipped. A missing or false entry means the link side
    // is showing.
    if (Boolean.TRUE.equals(studyByCardsAdapter.flippedStates.get(studyByCardsItemViewData.getVersePair()))) {
      bool1 = true;
    } else {
      bool1 = false;
    }
    Map map = studyByCardsAdapter.flippedStates;
    Pair<String, String> pair = studyByCardsItemViewData.getVersePair();
    if (!bool1) {
      // Turning to the verse side: the link text animates out and the verse text animates in.
      Animator objectAnimator1 = studyByCardsAdapter.flipOutAnimator;
      View view1 = cardViewHolder.linkTextView;
      objectAnimator1.setTarget(view1);
      Animator objectAnimator2 = studyByCardsAdapter.flipInAnimator;
      View view2 = cardViewHolder.verseTextView;
      objectAnimator2.setTarget(view2);
      // Both animators are retargeted before each start, because they belong to the adapter and
      // not to this card.
      studyByCardsAdapter.flipOutAnimator.start();
      studyByCardsAdapter.flipInAnimator.start();
      // The optional onRepeatAtChanged fires only when turning to the verse side, never when
      // turning back.
      Function1 function1 = studyByCardsAdapter.onRepeatAtChanged;
      if (function1 != null)
        function1.invoke(studyByCardsItemViewData.getStudyVerseId());
      bool2 = true;
    } else {
      // Turning back: the roles swap, so the verse text animates out and the link text animates
      // in.
      Animator objectAnimator1 = studyByCardsAdapter.flipOutAnimator;
      View view1 = cardViewHolder.verseTextView;
      objectAnimator1.setTarget(view1);
      Animator objectAnimator2 = studyByCardsAdapter.flipInAnimator;
      View view2 = cardViewHolder.linkTextView;
      objectAnimator2.setTarget(view2);
      studyByCardsAdapter.flipOutAnimator.start();
      studyByCardsAdapter.flipInAnimator.start();
      bool2 = false;
    }
    // Stores true after showing the verse side and false after returning to the link side.
    map.put(pair, Boolean.valueOf(bool2));
    return Unit.INSTANCE;
  }
}
