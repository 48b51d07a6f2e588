/*
 * Passes each emitted list of study plans to the plans screen's adapter as a new mutable copy, so
 * the adapter owns its list and the emitted list is left untouched. If the adapter field was never
 * assigned, the call throws UninitializedPropertyAccessException before the list reaches the
 * adapter.
 */
package app.study.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.daylist.ListItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StudyPlansObserver implements Observer {
    public final StudyPlansFragment fragment;

    public StudyPlansObserver(StudyPlansFragment studyPlansFragment) {
        this.fragment = studyPlansFragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyPlansFragment fragment = this.fragment;
        List list = (List) o;
        StudyPlansFragment.Companion companion = StudyPlansFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListItemAdapter listItemAdapter = fragment.studyPlansAdapter;
        if (listItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "studyPlans");
        listItemAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list));
    }
}
