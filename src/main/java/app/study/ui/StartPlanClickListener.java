/*
 * Starts the study plan shown on the details screen when its action button is clicked. The handler
 * reads the plan held by the view model's selected-plan live data and passes it to addPlanClicked.
 * Only after that does it hide the button, so a failure in the view model leaves the button
 * visible. The viewModel field must be set before any click; if it is not, the click throws
 * UninitializedPropertyAccessException.
 */
package app.study.ui;

import android.view.View;
import android.widget.Button;

import app.study.StudyViewModel;
import app.study.plan.model.StudyPlanWithVerses;
import app.ui.view.ViewExtensions;
import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StartPlanClickListener implements View.OnClickListener {
    public final StudyPlanDetailsFragment fragment;

    public StartPlanClickListener(StudyPlanDetailsFragment studyPlanDetailsFragment) {
        this.fragment = studyPlanDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StudyPlanDetailsFragment studyPlanDetailsFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(studyPlanDetailsFragment, "this$0");
        StudyViewModel studyViewModel = studyPlanDetailsFragment.viewModel;
        if (studyViewModel != null) {
            // The selected plan must already be loaded: a null value makes checkNotNull throw
            // NullPointerException before anything changes.
            Object value = studyViewModel.getSelectedPlan().getValue();
            Intrinsics.checkNotNull(value);
            Intrinsics.checkNotNullExpressionValue(value, "viewModel.studyPlanDetails.value!!");
            StudyPlanWithVerses studyPlanWithVerses = (StudyPlanWithVerses) value;
            StudyViewModel studyViewModel2 = studyPlanDetailsFragment.viewModel;
            if (studyViewModel2 != null) {
                studyViewModel2.addPlanClicked(studyPlanWithVerses);
                Button button = studyPlanDetailsFragment.getBinding().actionButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.studyPlanDetailsStartPlanBtn");
                ViewExtensions.hide(button);
                return;
            }
            // Reached only if viewModel is unset at the second read; the call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
