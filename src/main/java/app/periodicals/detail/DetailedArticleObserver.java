package app.periodicals.detail;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.periodicals.db.entities.Article;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import h.r.h0;

import j.c.a.i_2;
import j.c.a.k_2;

import m.r.c.j_2;

/**
 * Receives an Article and fills the detail screen: title, author line, cover image and the web
 * view content.
 */
public final class DetailedArticleObserver implements h0 {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void a(Object obj) {
        ArticleDetailedFragment fragment = this.fragment;
        Article article = (Article) obj;
        m.u.f<Object>[] delegatedProperties = ArticleDetailedFragment.delegates;
        j_2.e(fragment, "this$0");
        fragment.getBinding().titleTv.setText(article.getTitle());
        // Author text is set only when the article has an author; a null author sends the view
        // through the other branch with no new text.
        if (article.getAuthor() != null) {
            TextView textView = fragment.getBinding().periodicalsReadArticleAuthorTv;
            j_2.d(textView, "");
            j.h.b.a_2.X0(textView);
            textView.setText(article.getAuthor());
        } else {
            TextView textView = fragment.getBinding().periodicalsReadArticleAuthorTv;
            j_2.d(textView, "binding.periodicalsReadArticleAuthorTv");
            j.h.b.a_2.P(textView);
        }
        // The cover request starts from the article's cover URL and R.drawable.pl_detailed_cover
        // and ends on coverIv.
        i_2<Drawable> request = (i_2) j.c.a.c.e(fragment.requireContext()).r(article.getCoverUrl()).q(R.drawable.pl_detailed_cover);
        j.c.a.s.k.a_2 crossFadeFactory = new j.c.a.s.k.a_2(300, true);
        k_2 transitionOptions = new j.c.a.o.v.e.c();
        transitionOptions.a = crossFadeFactory;
        ((i_2) request.P(transitionOptions).h(j.c.a.o.t.k_2.a)).J(fragment.getBinding().coverIv);
        // The bridge must be registered under "AndroidContent" before loadUrl so the asset page
        // can reach the article content once it loads; the page and this name must agree.
        fragment.getBinding().contentWv.addJavascriptInterface(fragment.new ContentBridge(article.getContent()), "AndroidContent");
        fragment.getBinding().contentWv.loadUrl("file:///android_asset/index.html");
    }
    
    public DetailedArticleObserver(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
