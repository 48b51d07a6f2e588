/*
 * Gathers the views of a detail screen under a CoordinatorLayout: an app bar and toolbar with
 * title, subtitle and share icon, a NestedScrollView, body, date and duration text, avatar,
 * background, cover and icon images, an info card and info container, a SSchoolWebView, a
 * PlayerControlView with its FrameLayout container, a WeeklyProgressView, a SpinKitView loading
 * indicator and a retry button. Two nested bindings, an AvatarProgressBinding as footer and a
 * HomeBinding as content, are held as objects whose own fields give their views. All fields are
 * final and set in the constructor, and getRoot returns the coordinator root, which is also public
 * as rootLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.AppBarLayout;

import ralleno.esd.ssplus.components.sschool.ui.day.SSchoolWebView;
import ralleno.esd.ssplus.core.ui.WeeklyProgressView;

import androidx.viewbinding.ViewBinding;

public final class SchoolDayDetailBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The only nullable field; check it for null before use, since every other reference is
   * annotated non-null.
   */
  @Nullable
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  /**
   * A nested binding object, not a view; its views come from its own fields.
   */
  @NonNull
  public final AvatarProgressBinding footer;

  /**
   * Also a nested binding; reach its views through its own fields.
   */
  @NonNull
  public final HomeBinding content;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final WeeklyProgressView progressView;

  @NonNull
  public final PlayerControlView playerControls;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final SSchoolWebView webView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Twenty-four arguments whose order differs from the field order; many share the ImageView or
   * TextView type, so a swapped pair still compiles and binds the wrong view, and backgroundImage
   * is the only argument that may be null.
   */
  public SchoolDayDetailBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView avatarImage, @Nullable ImageView backgroundImage,
      @NonNull TextView bodyText, @NonNull ImageView coverImage,
      @NonNull LinearLayout infoContainer, @NonNull PlayerControlView playerControls,
      @NonNull FrameLayout playerContainer, @NonNull TextView dateText,
      @NonNull TextView durationText, @NonNull WeeklyProgressView progressView,
      @NonNull AvatarProgressBinding footer, @NonNull TextView subtitleText,
      @NonNull HomeBinding content, @NonNull AppBarLayout appBar,
      @NonNull SpinKitView loadingView, @NonNull AppCompatButton retryButton,
      @NonNull CardView infoCard, @NonNull ImageView iconImage,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ImageView shareIcon, @NonNull TextView titleText,
      @NonNull SSchoolWebView webView) {
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.bodyText = bodyText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.durationText = durationText;
    this.footer = footer;
    this.content = content;
    this.infoContainer = infoContainer;
    this.scrollView = scrollView;
    this.playerContainer = playerContainer;
    this.progressView = progressView;
    this.playerControls = playerControls;
    this.retryButton = retryButton;
    this.webView = webView;
    this.iconImage = iconImage;
    this.infoCard = infoCard;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
