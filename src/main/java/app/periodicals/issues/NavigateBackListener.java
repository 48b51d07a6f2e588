package app.periodicals.issues;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import m.r.c.j_2;

/** Navigates back on click. */
public final class NavigateBackListener implements View.OnClickListener {
    public final IssuesFragment fragment;

    public NavigateBackListener(IssuesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        IssuesFragment issuesFragment = this.fragment;
        m.u.f<Object>[] delegatedProperties = IssuesFragment.delegatedProperties;
        j_2.e(issuesFragment, "this$0");
        j_2.f(issuesFragment, "$this$findNavController");
        // findNavController walks up to the enclosing NavHostFragment. It throws
        // IllegalStateException if the fragment is not hosted in one, for example after it has
        // been detached.
        NavController controller = NavHostFragment.findNavController(issuesFragment);
        j_2.b(controller, "NavHostFragment.findNavController(this)");
        controller.j();
    }
}
