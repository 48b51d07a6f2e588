package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import h.e0.a_2;

/**
 * A RecyclerView paired with an emptyText TextView under a ConstraintLayout root.
 */
public final class RecyclerTextBinding implements a_2 {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  public RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull View spacerView,
      @NonNull RecyclerView list, @NonNull TextView emptyText) {
    this.list = list;
    this.emptyText = emptyText;
  }
}
