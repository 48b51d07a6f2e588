/*
 * Click listener that, on tap, asks the host activity of the given review details fragment to
 * handle a back press.
 */
package app.feed.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackPressListener implements View.OnClickListener {
	public final FeedReviewDetailsFragment fragment;
	
	public BackPressListener(FeedReviewDetailsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		Fragment fragment = this.fragment;
		KProperty<Object>[] delegatedProperties = FeedReviewDetailsFragment.delegatedProperties;
		Intrinsics.checkNotNullParameter(fragment,
				"this$0");
		// requireActivity throws IllegalStateException when the fragment is not attached to an
		// activity at click time.
		fragment.requireActivity().onBackPressed();
	}
}
