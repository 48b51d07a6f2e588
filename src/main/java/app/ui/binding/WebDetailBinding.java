/*
 * Gathers the views of a web-content detail screen under a CoordinatorLayout: a collapsing toolbar
 * and toolbar, title, subtitle, author, date and footer text, cover and icon images, an info
 * container, a NestedScrollView, a WebView, a SpinKitView loading indicator and a nested
 * ListPanelBinding as errorState. Every field is annotated non-null and is final, set once in the
 * constructor, and getRoot returns the coordinator root, which is also public as rootLayout.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class WebDetailBinding implements ViewBinding {
  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * A nested binding object, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final ListPanelBinding errorState;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Seventeen arguments ordered differently from the fields; five are TextView, so authorText,
   * dateText, footerText, subtitleText and titleText must arrive in exactly this order to bind
   * correctly.
   */
  public WebDetailBinding(@NonNull CoordinatorLayout rootLayout, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout infoContainer, @NonNull ImageView coverImage,
      @NonNull ImageView iconImage, @NonNull SpinKitView loadingView,
      @NonNull ListPanelBinding errorState, @NonNull TextView footerText,
      @NonNull TextView subtitleText, @NonNull WebView webView, @NonNull TextView titleText,
      @NonNull NestedScrollView scrollView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar) {
    this.authorText = authorText;
    this.dateText = dateText;
    this.coverImage = coverImage;
    this.infoContainer = infoContainer;
    this.scrollView = scrollView;
    this.webView = webView;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.footerText = footerText;
    this.errorState = errorState;
    this.iconImage = iconImage;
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
