/*
 * Keeps the verses bookmark list on the user progress screen in step with the view model. Each
 * emitted list replaces the adapter's items. Then, based on whether the list is empty, the
 * fragment's updateCardVisibility decides how the fourth card is shown.
 */
package app.profile.ui;

import kotlin.collections.CollectionsKt;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.ui.daylist.ListItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class VersesBookmarkObserver implements Observer {

  public final ProfileUserProgressFragment owner;

  public VersesBookmarkObserver(ProfileUserProgressFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object obj) {

    List versesBookmarkList = (List) obj;
    ProfileUserProgressFragment profileUserProgressFragment = owner;
    KProperty<Object>[] arrkProperty = profileUserProgressFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(profileUserProgressFragment, "this$0");
    ListItemAdapter versesAdapter = profileUserProgressFragment.versesAdapter;
    // The adapter must be assigned before the first emission; otherwise this throws an error
    // naming the property.
    if (versesAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("versesAdapter");
    }
    Intrinsics.checkNotNullExpressionValue(versesBookmarkList,
        "versesBookmarkList");
    // toMutableList builds a new list, so the adapter does not hold the emitted instance itself.
    versesAdapter.setItems(CollectionsKt.toMutableList((java.util.Collection) versesBookmarkList));
    CardView cardView = profileUserProgressFragment.getBinding().fourthCard;
    Intrinsics.checkNotNullExpressionValue(cardView,
        "binding.profileUserProgressVersesCv");
    profileUserProgressFragment.updateCardVisibility(cardView, versesBookmarkList.isEmpty());
  }

}
