/*
 * Sends the user back to the guide list when the attached view is tapped, by calling
 * navigateToGuideList on the lesson list fragment.
 */
package app.sschool.lessons;

import android.view.View;

import ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RetryClickListener implements View.OnClickListener {
    public final SSchoolLessonListFragment fragment;

    public RetryClickListener(SSchoolLessonListFragment sSchoolLessonListFragment) {
        this.fragment = sSchoolLessonListFragment;
    }

    @Override
    public final void onClick(View view) {
        SSchoolLessonListFragment sSchoolLessonListFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = SSchoolLessonListFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolLessonListFragment, "this$0");
        // The tapped view is ignored; only the fragment held since construction matters.
        sSchoolLessonListFragment.navigateToGuideList();
    }
}
