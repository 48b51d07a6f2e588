/*
 * Keeps the evening-readings list on the user progress screen in step with the view model. Each
 * emitted bookmark list replaces the adapter's items. Then, based on whether the list is empty,
 * the fragment's updateCardVisibility decides how the first card is shown.
 */
package app.profile.ui;

import kotlin.collections.CollectionsKt;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class EveningReadingsObserver implements Observer {

  public final ProfileUserProgressFragment owner;

  public EveningReadingsObserver(ProfileUserProgressFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object obj) {

    List eveningReadingsBookmarkList = (List) obj;
    ProfileUserProgressFragment profileUserProgressFragment = owner;
    KProperty<Object>[] arrkProperty = profileUserProgressFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(profileUserProgressFragment, "this$0");
    ListItemAdapter eveningReadingsAdapter = profileUserProgressFragment.eveningReadingsAdapter;
    // The adapter must be assigned before the first emission; otherwise this throws an error
    // naming the property.
    if (eveningReadingsAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("eveningReadingsAdapter");
    }
    Intrinsics.checkNotNullExpressionValue(eveningReadingsBookmarkList,
        "eveningReadingsBookmarkList");
    // toMutableList builds a new list, so the adapter does not hold the emitted instance itself.
    eveningReadingsAdapter.setItems(CollectionsKt.toMutableList((java.util.Collection) eveningReadingsBookmarkList));
    CardView cardView = profileUserProgressFragment.getBinding().firstCard;
    Intrinsics.checkNotNullExpressionValue(cardView,
        "binding.profileUserProgressEveningReadingsCv");
    profileUserProgressFragment.updateCardVisibility(cardView, eveningReadingsBookmarkList.isEmpty());
  }

}
