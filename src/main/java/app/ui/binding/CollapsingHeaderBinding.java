/*
 * Bundles a CoordinatorLayout screen root with its collapsing toolbar container, toolbar and title
 * and subtitle text views. Fields are final and set once from constructor arguments, so the
 * references never change after construction; getRoot exposes the private root for use as screen
 * content.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class CollapsingHeaderBinding implements ViewBinding {
  /**
   * Kept private; other code reaches it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public CollapsingHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
