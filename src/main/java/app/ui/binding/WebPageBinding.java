/*
 * Holds a FrameLayout root with a WebView, a toolbar and a loading spinner view for a web page
 * screen. The constructor also receives the app bar layout as its second argument, and getRoot()
 * returns the FrameLayout stored as container.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;

    public final SpinKitView progressView;

    public final Toolbar toolbar;

    public final WebView webView;

    public WebPageBinding(FrameLayout container, AppBarLayout appBar, SpinKitView progressView,
            Toolbar toolbar, WebView webView) {
        this.container = container;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
