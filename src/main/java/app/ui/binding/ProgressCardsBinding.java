/*
 * Holds a FrameLayout root together with four card groups, each made of a CardView, its own title
 * TextView and its own RecyclerView, plus a nested TitleCardBinding as the footer. The constructor
 * takes each group as card, list and title, first to fourth, followed by the footer, and stores
 * them in final fields; getRoot returns the private frame.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final TextView fourthTitle;

  /**
   * A nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final TitleCardBinding footer;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final TextView thirdTitle;

  /**
   * Within a group the three arguments have different types, so a mix-up inside one group fails to
   * compile, but passing the second group's views in the first group's slots does not.
   */
  public ProgressCardsBinding(@NonNull FrameLayout rootView, @NonNull CardView firstCard,
      @NonNull RecyclerView firstList, @NonNull TextView firstTitle, @NonNull CardView secondCard,
      @NonNull RecyclerView secondList, @NonNull TextView secondTitle,
      @NonNull CardView thirdCard, @NonNull RecyclerView thirdList,
      @NonNull TextView thirdTitle, @NonNull CardView fourthCard,
      @NonNull RecyclerView fourthList, @NonNull TextView fourthTitle,
      @NonNull TitleCardBinding footer) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.firstCard = firstCard;
    this.firstTitle = firstTitle;
    this.fourthList = fourthList;
    this.fourthCard = fourthCard;
    this.fourthTitle = fourthTitle;
    this.footer = footer;
    this.secondList = secondList;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.thirdList = thirdList;
    this.thirdCard = thirdCard;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
