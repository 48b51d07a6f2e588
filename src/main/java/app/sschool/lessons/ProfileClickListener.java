/*
 * Opens the profile screen when the attached view is tapped, by finding the lesson list fragment's
 * NavController and navigating to the profileFragment destination.
 */
package app.sschool.lessons;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileClickListener implements View.OnClickListener {
    public final SSchoolLessonListFragment fragment;

    public ProfileClickListener(SSchoolLessonListFragment sSchoolLessonListFragment) {
        this.fragment = sSchoolLessonListFragment;
    }

    @Override
    public final void onClick(View view) {
        SSchoolLessonListFragment sSchoolLessonListFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = SSchoolLessonListFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolLessonListFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(sSchoolLessonListFragment, "$this$findNavController");
        // findNavController walks up from the fragment to its NavHostFragment and throws
        // IllegalStateException if the fragment is not hosted in one.
        NavController controller = NavHostFragment.findNavController(sSchoolLessonListFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // No arguments, navigation options or extras are passed; navigate throws if
        // profileFragment cannot be reached from the current graph.
        controller.navigate(R.id.profileFragment, null, null, null);
    }
}
