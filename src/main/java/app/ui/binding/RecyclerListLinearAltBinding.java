/*
 * Holds a LinearLayout root with a RecyclerView list and a nested SchoolListToolbarBinding as
 * emptyState; all are final after construction, and getRoot exposes the private root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListLinearAltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final SchoolListToolbarBinding emptyState;

  public RecyclerListLinearAltBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull SchoolListToolbarBinding emptyState) {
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
