/*
 * Click listener that navigates from the feed fragment to the profile destination through the
 * navigation controller of its enclosing NavHostFragment, passing no arguments, options or extras.
 */
package app.feed.activity;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.feed.ui.FeedFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OpenProfileListener implements View.OnClickListener {
	public final FeedFragment fragment;
	
	public OpenProfileListener(FeedFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		FeedFragment fragment = this.fragment;
		KProperty<Object>[] propertyDelegates = FeedFragment.propertyDelegates;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
		// findNavController walks up the fragment hierarchy and throws IllegalStateException if no
		// NavHostFragment hosts this fragment.
		NavController controller = NavHostFragment.findNavController(fragment);
		Intrinsics.checkNotNullExpressionValue(controller,
				"NavHostFragment.findNavController(this)");
		controller.navigate(ralleno.esd.bag.R.id.profileFragment,
				null, null, null);
	}
}
