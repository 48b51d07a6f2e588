/*
 * Fills the same-plans list on the study plan details screen with every emitted plan except the
 * one being shown. The shown plan's id comes from the fragment's navigation arguments. The group
 * holding the list is passed to showIf together with whether anything is left after filtering.
 */
package app.study.ui;

import androidx.constraintlayout.widget.Group;

import app.study.plan.model.StudyPlanWithVerses;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SamePlansObserver implements Observer {
    public final StudyPlanDetailsFragment fragment;

    public SamePlansObserver(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyPlanDetailsFragment fragment = this.fragment;
        List list = (List) o;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "studyPlans");
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            // Plans are compared by id with Intrinsics.areEqual, so a null id compares without
            // throwing. For example, ids a, b and c with planId b keep a and c; if the only plan
            // is b, the list ends empty.
            if (!Intrinsics.areEqual(((StudyPlanWithVerses) item).getStudyPlan().getId(), ((StudyPlanDetailsFragmentArgs) fragment.args.getValue()).planId)) {
                arrayList.add(item);
            }
        }
        List list2 = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) arrayList);
        ListItemAdapter listItemAdapter = fragment.studyPlansAdapter;
        if (listItemAdapter != null) {
            listItemAdapter.setItems(list2);
            Group group = fragment.getBinding().contentGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.studyPlanDetailsSamePlansGroup");
            // An empty result passes false, which happens when only the current plan was emitted
            // or when none was.
            app.ui.view.ViewExtensions.showIf(group, !list2.isEmpty());
            return;
        }
        // Reached only when the adapter field is null. The call always throws, so the line after
        // it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
        throw null;
    }
}
