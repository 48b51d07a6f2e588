/*
 * Holds a CoordinatorLayout root with a WebView, a toolbar, a logo image, a loading spinner view
 * and two text views. Each is stored once by the constructor as a public final field, and
 * getRoot() returns the coordinator root.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

public final class WebToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView titleText;

    public final ImageView logoImage;

    public final SpinKitView progressView;

    public final Toolbar toolbar;

    public final TextView subtitleText;

    public final WebView webView;

    /**
     * The nine arguments go in a fixed order that includes the app bar and a NestedScrollView. The
     * two TextViews at positions three and eight map to titleText and subtitleText by position
     * only.
     */
    public WebToolbarBinding(CoordinatorLayout rootView, AppBarLayout appBar, TextView titleText,
            ImageView logoImage, NestedScrollView infoScroll, SpinKitView progressView,
            Toolbar toolbar, TextView subtitleText, WebView webView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
