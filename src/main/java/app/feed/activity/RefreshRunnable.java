/*
 * Runnable that, when run, hides the review details fragment's progress indicator by calling
 * showProgress(false) on the fragment passed to its constructor.
 */
package app.feed.activity;

import ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RefreshRunnable implements Runnable {
	public final FeedReviewDetailsFragment fragment;
	
	public RefreshRunnable(FeedReviewDetailsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		FeedReviewDetailsFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		KProperty<Object>[] delegatedProperties = FeedReviewDetailsFragment.delegatedProperties;
		fragment.showProgress(false);
	}
}
