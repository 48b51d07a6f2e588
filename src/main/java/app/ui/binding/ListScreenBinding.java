package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * Coordinator screen with one RecyclerView and a nested CommonToolbarBinding, held as emptyState.
 */
public final class ListScreenBinding implements a_2 {
  @NonNull
  public final CommonToolbarBinding emptyState;

  @NonNull
  public final RecyclerView list;

  public ListScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull CommonToolbarBinding emptyState) {
    this.list = list;
    this.emptyState = emptyState;
  }
}
