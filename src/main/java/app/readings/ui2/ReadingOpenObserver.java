/*
 * When the reading day fragment receives a Reading, navigates to the reading day list destination.
 * The arguments are that reading and the reading type the day fragment was opened with.
 * ReadingDayListFragmentArgs packs them, so the destination can read them back through its
 * fromBundle.
 */
package app.readings.ui2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.Observer;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReadingOpenObserver implements Observer<Reading> {
public final ReadingDayFragment fragment;

public ReadingOpenObserver(ReadingDayFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(Reading it) {
    // Lambda object: Observer::onChanged
    ReadingDayFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingDayFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null reading throws here, before any navigation.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    // The reading type is passed on unchanged from this fragment's own navigation arguments.
    ReadingType readingType = this$0.getNavArgs().readingType;
    Bundle bundle = new ReadingDayListFragmentArgs(it, readingType).toBundle();
    NavController findNavController = NavHostFragment.findNavController(this$0);
    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
    ((NavController) findNavController).navigate(R.id.readingDayListFragment, bundle, (NavOptions) null, (Navigator.Extras) null);
}
}
