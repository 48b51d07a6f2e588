package app.periodicals.list;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import m.r.c.j_2;

/**
 * Click handler that calls j() on the nav controller found from the list fragment; unlike the
 * profile listener it passes no destination.
 */
public final class ListBackClickListener implements View.OnClickListener {
    public final ArticleListFragment fragment;
    @Override
    public final void onClick(View view) {
        ArticleListFragment fragment = this.fragment;
        m.u.f<Object>[] delegatedProperties = ArticleListFragment.propertyRefs;
        j_2.e(fragment, "this$0");
        j_2.f(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.g(fragment);
        j_2.b(navController, "NavHostFragment.findNavController(this)");
        navController.j();
    }
    
    public ListBackClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
