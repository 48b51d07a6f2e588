/*
 * Holds a CoordinatorLayout root, a RecyclerView list and a nested CommonToolbarBinding as
 * emptyState. The root is public here as rootLayout, so callers can use either the field or
 * getRoot and get the same object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenWithFooterBinding implements ViewBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommonToolbarBinding emptyState;

  @NonNull
  public final CoordinatorLayout rootLayout;

  public ListScreenWithFooterBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView list, @NonNull CommonToolbarBinding emptyState) {
    this.rootLayout = rootLayout;
    this.list = list;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
