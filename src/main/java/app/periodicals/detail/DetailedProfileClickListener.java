/*
 * Sends the user from the detailed-article screen to the profile destination when the bound view
 * is clicked, holding only the fragment whose navigation controller it uses.
 */
package app.periodicals.detail;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that passes R.id.profileFragment, with the other three parameters null, to navigate on
 * the nav controller found from the detail fragment.
 */
public final class DetailedProfileClickListener implements View.OnClickListener {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void onClick(View view) {
        ArticleDetailedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // The controller is looked up on every click rather than kept in a field, so it is
        // whichever controller hosts the fragment at that moment; the lookup throws
        // IllegalStateException if the fragment has no nav host.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        navController.navigate(R.id.profileFragment, null, null, null);
    }
    
    public DetailedProfileClickListener(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
