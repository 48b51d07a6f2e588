/*
 * On click, finds the navigation controller that hosts the issues fragment and moves up one level
 * in the back stack.
 */
package app.periodicals.issues;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import kotlin.jvm.internal.Intrinsics;

/** Navigates back on click. */
public final class NavigateBackListener implements View.OnClickListener {
    public final IssuesFragment fragment;

    public NavigateBackListener(IssuesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        IssuesFragment issuesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(issuesFragment, "this$0");
        Intrinsics.checkNotNullParameter(issuesFragment, "$this$findNavController");
        // Looks upward from the fragment for a NavHostFragment; it throws if the fragment is not
        // inside one.
        NavController controller = NavHostFragment.findNavController(issuesFragment);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        // The boolean result of navigateUp is ignored, so a failed navigation is silent.
        controller.navigateUp();
    }
}
