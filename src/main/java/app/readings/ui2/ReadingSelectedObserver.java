/*
 * When the readings fragment receives a reading day id, opens the reading day destination for that
 * id. It marks the navigation as coming from the component root and passes the readings fragment's
 * own reading type. ReadingDayFragmentArgs bundles the three values, and its fromBundle requires
 * all of them to be present and non-null.
 */
package app.readings.ui2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.Observer;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.components.readings.ui.ReadingsFragment;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReadingSelectedObserver implements Observer<String> {
public final ReadingsFragment fragment;

public ReadingSelectedObserver(ReadingsFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(String it) {
    // Lambda object: Observer::onChanged
    ReadingsFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingsFragment.bindingDelegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null id throws here, before any navigation.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    // The origin is always COMPONENT_ROOT for selections made from this screen.
    NavigatedFrom from = NavigatedFrom.COMPONENT_ROOT;
    ReadingType readingType = this$0.getArgs().readingType;
    Bundle bundle = new ReadingDayFragmentArgs(it, from, readingType).toBundle();
    NavController findNavController = NavHostFragment.findNavController(this$0);
    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
    ((NavController) findNavController).navigate(R.id.readingDayFragment, bundle, (NavOptions) null, (Navigator.Extras) null);
}
}
