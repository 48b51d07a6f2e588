/*
 * Navigates from the guide list to a day screen whenever a day id is emitted. onChanged builds a
 * Bundle holding the id under "dayId" and the origin NavigatedFrom.COMPONENT_ROOT under
 * "navigatedFrom". It then follows the guide-list-to-day action with no options or extras. The
 * origin goes in as a Parcelable when NavigatedFrom implements Parcelable and as a Serializable
 * otherwise, and either form can be read back with bundle.get, as GuideListFragmentArgs.fromBundle
 * does for the same key.
 */
package app.sschool.guides.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import com.shared.util.helpers.StringExtensions;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.guides.SSchoolFragment;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DayNavObserver implements Observer<String> {
    public final SSchoolFragment fragment;

    public DayNavObserver(SSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String dayId) {
        SSchoolFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(dayId, "it");
        String str = dayId;
        // The origin is fixed here and not taken from the emitted value, so every day opened
        // through this observer is marked as opened from the component root.
        NavigatedFrom navigatedFrom = NavigatedFrom.COMPONENT_ROOT;
        Intrinsics.checkNotNullParameter(str, "dayId");
        Intrinsics.checkNotNullParameter(navigatedFrom, "navigatedFrom");
        Intrinsics.checkNotNullParameter(str, "dayId");
        Intrinsics.checkNotNullParameter(navigatedFrom, "navigatedFrom");


        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");

        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavController navController = controller;
        // bundleOf supplies the Bundle already holding the day id; the origin is then added into
        // that same Bundle, so both arguments reach the destination together.
        Bundle bundle = StringExtensions.bundleOf("dayId", str);
        // navigatedFrom is passed as Parcelable when possible, otherwise as Serializable
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("navigatedFrom", (Parcelable) (Object) navigatedFrom);
        } else {
            if (!Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
                // Thrown only when NavigatedFrom is neither Parcelable nor Serializable; the check
                // is on the class, so the result is the same on every call.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(NavigatedFrom.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("navigatedFrom", navigatedFrom);
        }
        // NavHostFragment.findNavController above throws if the fragment is not inside a NavHost,
        // so this only succeeds while the fragment is attached.
        navController.navigate(R.id.sSchoolGuideListToDayAction, bundle, (NavOptions) null, (Navigator.Extras) null);
    }
}
