/*
 * Receives each emitted list of verses for the study plan details screen and hands a copy of it to
 * the fragment's detailed-verse adapter.
 */
package app.study.ui;

import app.ui.daylist.ListItemAdapter;

import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DetailedVersesObserver implements Observer {
    public final StudyPlanDetailsFragment fragment;

    public DetailedVersesObserver(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyPlanDetailsFragment fragment = this.fragment;
        List list = (List) o;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListItemAdapter listItemAdapter = fragment.studyDetailedVerseAdapter;
        if (listItemAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "verses");
            // toMutableList builds a new list, so the adapter holds its own copy and later changes
            // to the emitted list do not reach it.
            listItemAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list));
            return;
        }
        // Reached only when the adapter field is still null. The call always throws
        // UninitializedPropertyAccessException, so the line after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("studyDetailedVerseAdapter");
        throw null;
    }
}
