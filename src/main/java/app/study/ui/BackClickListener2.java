/*
 * Turns a click into a back press on the activity that hosts the study plan details fragment, so
 * the button behaves like the system back action. requireActivity throws IllegalStateException if
 * the fragment is no longer attached when the click arrives.
 */
package app.study.ui;

import android.view.View;

import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackClickListener2 implements View.OnClickListener {
    public final StudyPlanDetailsFragment fragment;

    public BackClickListener2(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StudyPlanDetailsFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }
}
