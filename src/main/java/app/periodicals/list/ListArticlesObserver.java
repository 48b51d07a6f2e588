/*
 * Pushes each emitted article list into the adapter by replacing its whole list and then telling
 * it everything changed.
 */
package app.periodicals.list;

import app.periodicals.db.entities.Article;

import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListArticlesObserver implements Observer {
    public final ArticleListAdapter adapter;
    @Override
    public final void onChanged(Object obj) {
        ArticleListAdapter articleListAdapter = this.adapter;
        List<Article> list = (List) obj;
        Intrinsics.checkNotNullParameter(articleListAdapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "value");
        articleListAdapter.articles = list;
        // notifyDataSetChanged rebinds every visible row without item animations; a null list
        // fails the checks above before the adapter is touched.
        articleListAdapter.notifyDataSetChanged();
    }
    
    public ListArticlesObserver(ArticleListAdapter articleListAdapter) {
        this.adapter = articleListAdapter;
    }
}
