/*
 * Runnable that, when run, hides the detailed fragment's progress indicator by calling
 * setProgressVisible(false); it does nothing else, so whoever schedules it decides when loading
 * counts as finished.
 */
package app.periodicals.detail;

import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedReloadRunnable implements Runnable {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void run() {
        ArticleDetailedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setProgressVisible(false);
    }
    
    public DetailedReloadRunnable(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
