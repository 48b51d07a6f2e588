/*
 * Shows or hides a verse row's text when the row is tapped, and turns its arrow to match.
 */
package app.study.cards;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class VerseToggleClickListener implements View.OnClickListener {
  public final StudyVersesAdapter.VerseViewHolder holder;

  public VerseToggleClickListener(StudyVersesAdapter.VerseViewHolder paramVerseViewHolder) {
    this.holder = paramVerseViewHolder;
  }

  @Override
  public final void onClick(View paramView) {
    StudyVersesAdapter.VerseViewHolder verseViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(verseViewHolder, "$holder");
    TextView textView = verseViewHolder.content;
    // The content becomes visible only when it is not VISIBLE now, so a tap opens it from either
    // INVISIBLE or GONE.
    ViewExtensions.showIf(textView, textView.getVisibility() != View.VISIBLE);
    // Visibility is read again after the toggle: the arrow is rotated 180 degrees when the content
    // is open and 0 when it is closed.
    verseViewHolder.arrow.setRotation((verseViewHolder.content.getVisibility() == View.VISIBLE) ? 180.0F : 0.0F);
  }
}
