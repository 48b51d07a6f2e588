/*
 * Handles the detailed screen's back control by asking the navigation controller that hosts the
 * fragment to move up one level.
 */
package app.periodicals.detail;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedBackClickListener implements View.OnClickListener {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void onClick(View view) {
        ArticleDetailedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // findNavController walks up from the fragment to its NavHostFragment and throws
        // IllegalStateException if none is found; navigateUp then leaves the current destination
        // for its parent.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
    }
    
    public DetailedBackClickListener(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
