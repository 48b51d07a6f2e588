/*
 * On click, finds the navigation controller that hosts the issues fragment and navigates to the
 * profile destination.
 */
package app.periodicals.issues;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import kotlin.jvm.internal.Intrinsics;

/** Navigates to the profile screen on click. */
public final class ProfileClickListener implements View.OnClickListener {
    public final IssuesFragment fragment;

    public ProfileClickListener(IssuesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        IssuesFragment issuesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(issuesFragment, "this$0");
        Intrinsics.checkNotNullParameter(issuesFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(issuesFragment);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        // Goes to the profile destination with no arguments, no NavOptions and no navigator
        // extras, so the graph's defaults apply for transitions and back-stack handling.
        controller.navigate(R.id.profileFragment, null, null, null);
    }
}
