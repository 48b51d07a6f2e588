/*
 * Navigates from the study plan details screen to the profile destination when its view is
 * clicked. The fragment's NavController is found through NavHostFragment, so the fragment must sit
 * inside a navigation host; otherwise findNavController throws IllegalStateException.
 */
package app.study.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileNavClickListener implements View.OnClickListener {
    public final StudyPlanDetailsFragment fragment;

    public ProfileNavClickListener(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StudyPlanDetailsFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // The three nulls mean no arguments, no NavOptions and no navigator extras, so the
        // destination opens with its graph defaults.
        controller.navigate(R.id.profileFragment, null, null, null);
    }
}
