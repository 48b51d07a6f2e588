package app.periodicals.list;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import m.r.c.j_2;

/**
 * Click handler that passes R.id.profileFragment, with the other three parameters null, to g on
 * the nav controller found from the list fragment.
 */
public final class ListProfileClickListener implements View.OnClickListener {
    public final ArticleListFragment fragment;
    @Override
    public final void onClick(View view) {
        ArticleListFragment fragment = this.fragment;
        m.u.f<Object>[] delegatedProperties = ArticleListFragment.propertyRefs;
        j_2.e(fragment, "this$0");
        j_2.f(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.g(fragment);
        j_2.b(navController, "NavHostFragment.findNavController(this)");
        navController.g(R.id.profileFragment, null, null, null);
    }
    
    public ListProfileClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
