/*
 * Navigates from the day list to the lesson list each time a guide is emitted. onChanged gets the
 * fragment's NavController and puts the guide into a new Bundle under "guide". It then follows the
 * day-list-to-lesson-list action with no options or extras. The guide goes in as a Parcelable if
 * Guide implements Parcelable, otherwise as a Serializable, and the method throws if it is
 * neither.
 */
package app.sschool.days.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;
import ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LessonNavObserver implements Observer<Guide> {
    public final SSchoolDayListFragment fragment;

    public LessonNavObserver(SSchoolDayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Guide guide) {
        SSchoolDayListFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolDayListFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(guide, "it");

        Intrinsics.checkNotNullParameter(guide, "guide");
        Intrinsics.checkNotNullParameter(guide, "guide");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");

        // findNavController searches up from this fragment for its NavHost and throws if there is
        // none, so this observer must only fire while the fragment is attached inside the
        // navigation graph.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavController navController = controller;
        Bundle bundle = new Bundle();
        // the guide is passed as Parcelable when possible, otherwise as Serializable
        if (Parcelable.class.isAssignableFrom(Guide.class)) {
            bundle.putParcelable("guide", guide);
        } else {
            if (!Serializable.class.isAssignableFrom(Guide.class)) {
                // Reached only when Guide is neither Parcelable nor Serializable; because the
                // check is on the class, this throws on every call or on none.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Guide.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("guide", (Serializable) (Object) guide);
        }
        // With null NavOptions and Extras, only what the action itself defines applies to this
        // transition.
        navController.navigate(R.id.sSchoolDayListToLessonListAction, bundle, (NavOptions) null, (Navigator.Extras) null);
    }
}
