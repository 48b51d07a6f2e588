/*
 * Holds a CoordinatorLayout screen with a Toolbar, a NestedScrollView, a FloatingActionButton, a
 * LinearLayout container, a RecyclerView list, an EditText search input, and hint and empty text
 * views. All are public final fields fixed at construction, while the root stays private behind
 * getRoot. Nothing here chooses between showing emptyText and the list; that switch belongs to the
 * code using the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * emptyText, searchInput and hintText come last in that order; emptyText and hintText share the
   * TextView type, so swapping them still compiles.
   */
  public ToolbarFabBinding(@NonNull CoordinatorLayout rootView, @NonNull View spacer,
      @NonNull Toolbar toolbar, @NonNull NestedScrollView scrollView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout container,
      @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull EditText searchInput,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.fab = fab;
    this.hintText = hintText;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
