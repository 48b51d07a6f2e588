/*
 * Holds a ConstraintLayout root with a RecyclerView list and an emptyText TextView. The
 * constructor stores the list and the text view, and getRoot returns the private root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  /**
   * The list comes third and emptyText fourth in the argument list.
   */
  public RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull View spacerView,
      @NonNull RecyclerView list, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
