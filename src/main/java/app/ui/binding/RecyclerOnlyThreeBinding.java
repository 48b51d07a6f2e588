package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * Same shape as RecyclerOnlyBinding, a layout rooted at a RecyclerView, but a separate type.
 */
public final class RecyclerOnlyThreeBinding implements a_2 {
  @NonNull
  public final RecyclerView list;

  public RecyclerOnlyThreeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.list = list;
  }
}
