package app.periodicals.detail;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import m.r.c.j_2;

/**
 * Click handler that calls j() on the nav controller found from the detail fragment; unlike the
 * profile listener it passes no destination.
 */
public final class DetailedBackClickListener implements View.OnClickListener {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void onClick(View view) {
        ArticleDetailedFragment fragment = this.fragment;
        m.u.f<Object>[] delegatedProperties = ArticleDetailedFragment.delegates;
        j_2.e(fragment, "this$0");
        j_2.f(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.g(fragment);
        j_2.b(navController, "NavHostFragment.findNavController(this)");
        navController.j();
    }
    
    public DetailedBackClickListener(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
