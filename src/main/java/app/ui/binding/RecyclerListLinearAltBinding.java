package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * Same views as RecyclerListLinearBinding, but a separate type, so the two are not
 * interchangeable.
 */
public final class RecyclerListLinearAltBinding implements a_2 {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SchoolListToolbarBinding emptyState;

  public RecyclerListLinearAltBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull SchoolListToolbarBinding emptyState) {
    this.list = list;
    this.emptyState = emptyState;
  }
}
