/*
 * Click handler that hands the third section's RecyclerView and title TextView to the fragment's
 * toggleSection. All of the toggling logic stays in the fragment.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ExpandSschoolClickListener implements View.OnClickListener {

  public final ProfileUserProgressFragment owner;

  public ExpandSschoolClickListener(ProfileUserProgressFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    ProfileUserProgressFragment profileUserProgressFragment = owner;
    KProperty<Object>[] arrkProperty = profileUserProgressFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(profileUserProgressFragment, "this$0");
    // The list and title are read from the binding at each click rather than kept in fields of
    // this listener.
    RecyclerView recyclerView = profileUserProgressFragment.getBinding().thirdList;
    Intrinsics.checkNotNullExpressionValue(recyclerView,
        "binding.profileUserProgressSschoolRv");
    TextView textView = profileUserProgressFragment.getBinding().thirdTitle;
    Intrinsics.checkNotNullExpressionValue(textView,
        "binding.profileUserProgressSschoolTitleTv");
    profileUserProgressFragment.toggleSection(recyclerView, textView);
  }

}
