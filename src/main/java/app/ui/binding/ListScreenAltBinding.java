/*
 * Holds a CoordinatorLayout screen with a RecyclerView list and a nested CommonToolbarBinding
 * stored as emptyState. All references are fixed at construction, and getRoot returns the private
 * coordinator root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenAltBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; its views are reached through its own fields.
   */
  @NonNull
  public final CommonToolbarBinding emptyState;

  @NonNull
  public final RecyclerView list;

  public ListScreenAltBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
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
