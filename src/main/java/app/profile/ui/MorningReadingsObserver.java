/*
 * Keeps the morning-readings list on the user progress screen in step with the view model. Each
 * emitted bookmark list replaces the adapter's items. Then, based on whether the list is empty,
 * the fragment's updateCardVisibility decides how the second card is shown.
 */
package app.profile.ui;

import kotlin.collections.CollectionsKt;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class MorningReadingsObserver implements Observer {

  public final ProfileUserProgressFragment owner;

  public MorningReadingsObserver(ProfileUserProgressFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object obj) {

    List morningReadingsBookmarkList = (List) obj;
    ProfileUserProgressFragment profileUserProgressFragment = owner;
    KProperty<Object>[] arrkProperty = profileUserProgressFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(profileUserProgressFragment, "this$0");
    ListItemAdapter morningReadingsAdapter = profileUserProgressFragment.morningReadingsAdapter;
    // The adapter must be assigned before the first emission; otherwise this throws an error
    // naming the property.
    if (morningReadingsAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("morningReadingsAdapter");
    }
    Intrinsics.checkNotNullExpressionValue(morningReadingsBookmarkList,
        "morningReadingsBookmarkList");
    // toMutableList builds a new list, so the adapter does not hold the emitted instance itself.
    morningReadingsAdapter.setItems(CollectionsKt.toMutableList((java.util.Collection) morningReadingsBookmarkList));
    CardView cardView = profileUserProgressFragment.getBinding().secondCard;
    Intrinsics.checkNotNullExpressionValue(cardView,
        "binding.profileUserProgressMorningReadingsCv");
    profileUserProgressFragment.updateCardVisibility(cardView, morningReadingsBookmarkList.isEmpty());
  }

}
