/*
 * Switches the study verses screen between its empty view and its list view according to each
 * emitted list of study items. For a non-empty list, it retitles the user's own list and then
 * hands a copy of all items to the card adapter. An empty list only swaps the two views and leaves
 * the adapter's previous items in place.
 */
package app.study.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.i18n2.I18n;
import app.study.plan.model.StudyPlanItemViewData;
import app.study.plan.model.StudyPlanWithStudyVersesItemViewData;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.bag.R;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudyVersesObserver implements Observer {
    public final StudyVersesFragment fragment;

    public StudyVersesObserver(StudyVersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyVersesFragment fragment = this.fragment;
        List list = (List) o;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!list.isEmpty()) {
            ConstraintLayout constraintLayout = fragment.getBinding().studyVersesEmptyView.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.studyVersesEmptyView.root");
            app.ui.view.ViewExtensions.hide(constraintLayout);
            ConstraintLayout constraintLayout2 = fragment.getBinding().studyVersesView.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.studyVersesView.root");
            app.ui.view.ViewExtensions.show(constraintLayout2);
            fragment.getBinding().studyVersesView.subtitleText.setText("86");
            Intrinsics.checkNotNullExpressionValue(list, "studyItems");
            // The user's own list is the item whose plan id is "my_plan"
            StudyPlanWithStudyVersesItemViewData studyPlanWithStudyVersesItemViewData = null;
            // A linear search that stops at the first match. If several items carry my_plan, only
            // the first is retitled; if none does, plan stays null and no title changes.
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((StudyPlanWithStudyVersesItemViewData) next).getPlan().getId(), "my_plan")) {
                        studyPlanWithStudyVersesItemViewData = (StudyPlanWithStudyVersesItemViewData) next;
                        break;
                    }
                } else {
                    break;
                }
            }
            StudyPlanWithStudyVersesItemViewData studyPlanWithStudyVersesItemViewData2 = studyPlanWithStudyVersesItemViewData;
            StudyPlanItemViewData plan = studyPlanWithStudyVersesItemViewData2 == null ? null : studyPlanWithStudyVersesItemViewData2.getPlan();
            if (plan != null) {
                I18n i18n2 = fragment.getI18n();
                String string = fragment.getString(R.string.study_my_list);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.study_my_list)");
                // The title is set on the plan object itself, and the copy made below still refers
                // to that object, so the adapter sees the translated study_my_list text.
                plan.setTitle(i18n2.translate(string));
            }
            ListItemAdapter listItemAdapter = fragment.studyVersesCardAdapter;
            if (listItemAdapter != null) {
                // toMutableList gives the adapter a new list that holds the same item objects.
                listItemAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list));
            } else {
                // Reached only when the adapter field is null. The call always throws, so the line
                // after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("studyVersesCardAdapter");
                throw null;
            }
        } else {
            // The adapter is not touched in this branch, so the cards from an earlier emission
            // stay in it while the list view is passed to hide.
            ConstraintLayout constraintLayout3 = fragment.getBinding().studyVersesEmptyView.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.studyVersesEmptyView.root");
            app.ui.view.ViewExtensions.show(constraintLayout3);
            ConstraintLayout constraintLayout4 = fragment.getBinding().studyVersesView.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.studyVersesView.root");
            app.ui.view.ViewExtensions.hide(constraintLayout4);
        }
    }
}
