/*
 * Click handler that hands the fourth section's RecyclerView and title TextView to the fragment's
 * toggleSection. This is the same fourth section whose card VersesBookmarkObserver updates.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ExpandVersesClickListener implements View.OnClickListener {

  public final ProfileUserProgressFragment owner;

  public ExpandVersesClickListener(ProfileUserProgressFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    ProfileUserProgressFragment profileUserProgressFragment = owner;
    KProperty<Object>[] arrkProperty = profileUserProgressFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(profileUserProgressFragment, "this$0");
    // The list and title are read from the binding at each click rather than kept in fields of
    // this listener.
    RecyclerView recyclerView = profileUserProgressFragment.getBinding().fourthList;
    Intrinsics.checkNotNullExpressionValue(recyclerView,
        "binding.profileUserProgressVersesRv");
    TextView textView = profileUserProgressFragment.getBinding().fourthTitle;
    Intrinsics.checkNotNullExpressionValue(textView,
        "binding.profileUserProgressVersesTitleTv");
    profileUserProgressFragment.toggleSection(recyclerView, textView);
  }

}
