/*
 * Holds a CoordinatorLayout root, a RecyclerView list and a nested CommonToolbarBinding named
 * emptyState, all final after construction; getRoot returns the private root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds another binding object, so its views are reached through that binding's own fields.
   */
  @NonNull
  public final CommonToolbarBinding emptyState;

  @NonNull
  public final RecyclerView list;

  public ListScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull CommonToolbarBinding emptyState) {
    this.rootView = rootView;
    this.list = list;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
