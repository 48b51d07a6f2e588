/*
 * Holds a LinearLayout root with a Spinner, a RecyclerView list, an emptyText TextView and a
 * titleText TextView. The constructor stores all four, and getRoot returns the private root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SpinnerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  /**
   * emptyText precedes titleText; both are TextView, so swapping them would compile.
   */
  public SpinnerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinner, @NonNull RecyclerView list, @NonNull TextView emptyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.list = list;
    this.spinner = spinner;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
