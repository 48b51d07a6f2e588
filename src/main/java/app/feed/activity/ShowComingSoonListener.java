/*
 * Click listener that shows a long toast with the feed fragment's translation of the shared
 * coming-soon string, using the fragment's context at click time.
 */
package app.feed.activity;

import android.view.View;
import android.widget.Toast;

import ralleno.esd.ssplus.components.feed.ui.FeedFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowComingSoonListener implements View.OnClickListener {
	public final FeedFragment fragment;
	
	public ShowComingSoonListener(FeedFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		FeedFragment fragment = this.fragment;
		KProperty<Object>[] propertyDelegates = FeedFragment.propertyDelegates;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// requireContext throws IllegalStateException if the fragment is detached when the click
		// arrives.
		Toast.makeText(fragment.requireContext(), fragment.translate(
				ralleno.esd.bag.R.string.common_coming_soon),
				Toast.LENGTH_LONG).show();
	}
}
