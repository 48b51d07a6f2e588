/*
 * Sets the article-list toolbar title to each emitted string, reaching the toolbar through the
 * fragment's binding; a null emission is passed straight to setTitle.
 */
package app.periodicals.list;

import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ListTitleObserver implements Observer {
    public final ArticleListFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        ArticleListFragment fragment = this.fragment;
        String title = (String) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().toolbar.setTitle(title);
    }
    
    public ListTitleObserver(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
