package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * A RecyclerView with a nested SchoolListToolbarBinding, held as emptyState, in a LinearLayout
 * root.
 */
public final class RecyclerListLinearBinding implements a_2 {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SchoolListToolbarBinding emptyState;

  public RecyclerListLinearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull SchoolListToolbarBinding emptyState) {
    this.list = list;
    this.emptyState = emptyState;
  }
}
