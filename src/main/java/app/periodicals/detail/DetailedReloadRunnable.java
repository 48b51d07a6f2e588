package app.periodicals.detail;

import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import m.r.c.j_2;

/**
 * Runnable holding the detail fragment; running it only calls setProgressVisible(false) on that
 * fragment.
 */
public final class DetailedReloadRunnable implements Runnable {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void run() {
        ArticleDetailedFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        m.u.f<Object>[] delegatedProperties = ArticleDetailedFragment.delegates;
        fragment.setProgressVisible(false);
    }
    
    public DetailedReloadRunnable(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
