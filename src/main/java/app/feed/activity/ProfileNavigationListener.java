/*
 * Click listener that sends the review-details screen to the profile screen. On each click it
 * finds the fragment's NavController and navigates to the profile destination with no arguments,
 * options or extras.
 */
package app.feed.activity;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileNavigationListener implements View.OnClickListener {
    public final FeedReviewDetailsFragment fragment;

    public ProfileNavigationListener(FeedReviewDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FeedReviewDetailsFragment fragment = this.fragment;
        // Unused read of the fragment's delegated property table
        KProperty<Object>[] delegatedProperties = FeedReviewDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FeedReviewDetailsFragment this_$this$findNavController$iv = fragment;
        Intrinsics.checkNotNullParameter(this_$this$findNavController$iv, "$this$findNavController");
        // findNavController throws if the fragment is not inside a navigation host, so the
        // listener must only be attached once the fragment is hosted.
        NavController navController = NavHostFragment.findNavController(this_$this$findNavController$iv);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // No Bundle is passed, so the profile screen gets no data from this review.
        navController.navigate(R.id.profileFragment, null, null, null);
    }
}
