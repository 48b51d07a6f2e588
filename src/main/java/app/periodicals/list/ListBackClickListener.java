/*
 * Returns from the article list by asking the fragment's navigation controller to navigate up when
 * the bound view is clicked.
 */
package app.periodicals.list;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ListBackClickListener implements View.OnClickListener {
    public final ArticleListFragment fragment;
    @Override
    public final void onClick(View view) {
        ArticleListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // The controller comes from the nearest NavHostFragment above the fragment, found anew on
        // each click; without one the lookup throws IllegalStateException.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
    }
    
    public ListBackClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
