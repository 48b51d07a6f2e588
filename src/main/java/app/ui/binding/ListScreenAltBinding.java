package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * Same views as ListScreenBinding, but a separate type, so the two are not interchangeable.
 */
public final class ListScreenAltBinding implements a_2 {
  @NonNull
  public final CommonToolbarBinding emptyState;

  @NonNull
  public final RecyclerView list;

  public ListScreenAltBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull CommonToolbarBinding emptyState) {
    this.list = list;
    this.emptyState = emptyState;
  }
}
