/*
 * Fills the detailed-article screen from each Article the observed source emits: title and
 * optional author text, a cross-faded cover image, and a WebView page that reads the body through
 * a JavaScript bridge. It holds only the owning fragment and reaches every view through that
 * fragment's binding.
 */
package app.periodicals.detail;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.periodicals.db.entities.Article;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import androidx.lifecycle.Observer;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedArticleObserver implements Observer {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        ArticleDetailedFragment fragment = this.fragment;
        Article article = (Article) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().titleText.setText(article.getTitle());
        // The subtitle view's visibility is set in both branches, so an article without an author
        // hides any author line left from an earlier emission.
        if (article.getAuthor() != null) {
            TextView textView = fragment.getBinding().subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "");
            textView.setVisibility(View.VISIBLE);
            textView.setText(article.getAuthor());
        } else {
            TextView textView = fragment.getBinding().subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.periodicalsReadArticleAuthorTv");
            textView.setVisibility(View.GONE);
        }
        RequestBuilder<Drawable> request = Glide.with(fragment.requireContext()).load(article.getCoverUrl()).placeholder(R.drawable.pl_detailed_cover);
        // A 300 ms cross-fade with cross-fading enabled fades the placeholder out while the loaded
        // cover fades in.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(crossFadeFactory);
        request.transition(transitionOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into(fragment.getBinding().logoImage);
        // The bridge is registered under the name AndroidContent before the page load below, since
        // a WebView exposes injected objects only to pages loaded afterwards.
        fragment.getBinding().webView.addJavascriptInterface(fragment.new ContentBridge(article.getContent()), "AndroidContent");
        fragment.getBinding().webView.loadUrl("file:///android_asset/index.html");
    }
    
    public DetailedArticleObserver(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
