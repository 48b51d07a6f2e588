/*
 * Pairs a RecyclerView list with a nested SchoolListToolbarBinding named emptyState under a
 * LinearLayout root. The constructor sets the three final fields, and getRoot returns the root,
 * which has no public field of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SchoolListToolbarBinding emptyState;

  public RecyclerListLinearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull SchoolListToolbarBinding emptyState) {
    this.rootView = rootView;
    this.list = list;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
