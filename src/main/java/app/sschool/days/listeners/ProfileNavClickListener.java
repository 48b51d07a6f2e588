/*
 * On each click, gets the day list fragment's NavController and navigates straight to the profile
 * destination by its id, with no arguments, options or extras. Because the target is a destination
 * id and not an action, no action-level animations or pop behaviour apply. The fragment must be
 * inside a NavHost when the click happens, because findNavController throws otherwise.
 */
package app.sschool.days.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileNavClickListener implements View.OnClickListener {
    public final SSchoolDayListFragment fragment;

    public ProfileNavClickListener(SSchoolDayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SSchoolDayListFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolDayListFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");

        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.profileFragment, (Bundle) null, (NavOptions) null, (Navigator.Extras) null);
    }
}
