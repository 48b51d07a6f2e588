package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * Binding for a layout rooted at a RecyclerView. Callers set adapter and layout manager on list.
 */
public final class RecyclerOnlyBinding implements a_2 {
  @NonNull
  public final RecyclerView list;

  public RecyclerOnlyBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.list = list;
  }
}
