package app.periodicals.list;

import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import h.r.h0;

import m.r.c.j_2;

/**
 * Puts each emitted String on the list toolbar as its title; the value is handed to setTitle as it
 * arrives.
 */
public final class ListTitleObserver implements h0 {
    public final ArticleListFragment fragment;
    @Override
    public final void a(Object obj) {
        ArticleListFragment fragment = this.fragment;
        String title = (String) obj;
        m.u.f<Object>[] delegatedProperties = ArticleListFragment.propertyRefs;
        j_2.e(fragment, "this$0");
        fragment.getBinding().toolbar.setTitle(title);
    }
    
    public ListTitleObserver(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
