/*
 * Gathers the views of a player screen: a CoordinatorLayout root, a toolbar with title and
 * subtitle, author, description and duration text, a cover image, an info container, a
 * NestedScrollView, a WeeklyProgressView, and a PlayerControlView together with a FrameLayout
 * player container. All references are final and assigned in the constructor, so a binding stays
 * tied to the views it was built with. getRoot returns the coordinator root, which is also public
 * as rootLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ralleno.esd.ssplus.core.ui.WeeklyProgressView;

import androidx.viewbinding.ViewBinding;

public final class PlayerDetailBinding implements ViewBinding {
  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final WeeklyProgressView progressView;

  /**
   * The only field that may be null; check it before calling any method on it.
   */
  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PlayerControlView playerControls;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Fifteen arguments in an order unlike the field order; several share the TextView type, so
   * authorText, descriptionText, durationText, subtitleText and titleText must be passed in
   * exactly this sequence.
   */
  public PlayerDetailBinding(@NonNull CoordinatorLayout rootLayout, @NonNull TextView authorText,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout infoContainer,
      @NonNull PlayerControlView playerControls, @NonNull FrameLayout playerContainer,
      @NonNull TextView descriptionText, @NonNull ImageView coverImage,
      @NonNull TextView durationText, @NonNull WeeklyProgressView progressView,
      @NonNull AppBarLayout appBar, @Nullable CollapsingToolbarLayout collapsingToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.authorText = authorText;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.infoContainer = infoContainer;
    this.scrollView = scrollView;
    this.playerContainer = playerContainer;
    this.progressView = progressView;
    this.collapsingToolbar = collapsingToolbar;
    this.playerControls = playerControls;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
