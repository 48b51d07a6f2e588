package app.periodicals.list;

import app.periodicals.db.entities.Article;

import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import h.r.h0;

import java.util.List;

import m.r.c.j_2;

/**
 * Swaps the adapter's list for each emitted value and refreshes every row with
 * notifyDataSetChanged, since no per-item difference is worked out.
 */
public final class ListArticlesObserver implements h0 {
    public final ArticleListAdapter adapter;
    @Override
    public final void a(Object obj) {
        ArticleListAdapter articleListAdapter = this.adapter;
        List<Article> list = (List) obj;
        m.u.f<Object>[] delegatedProperties = ArticleListFragment.propertyRefs;
        j_2.e(articleListAdapter, "$adapter");
        j_2.d(list, "it");
        j_2.e(list, "value");
        articleListAdapter.articles = list;
        articleListAdapter.notifyDataSetChanged();
    }
    
    public ListArticlesObserver(ArticleListAdapter articleListAdapter) {
        this.adapter = articleListAdapter;
    }
}
