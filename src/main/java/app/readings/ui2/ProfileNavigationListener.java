/*
 * On click, navigates from the reading-day fragment to the `profileFragment` destination with no
 * arguments, options or extras. `findNavController` throws if the fragment is not hosted in a
 * navigation graph.
 */
package app.readings.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

import kotlin.reflect.KProperty;

 public final class ProfileNavigationListener implements View.OnClickListener {
   public final ReadingDayFragment fragment;

   public ProfileNavigationListener(ReadingDayFragment holder) {
      this.fragment = holder;
   }

   @Override
   public final void onClick(View view) {
	  ReadingDayFragment fragment = this.fragment;

	  KProperty<Object>[] property = ReadingDayFragment.delegatedProperties;

	  NavController navController = NavHostFragment.findNavController(fragment);
	  NavOptions navOptions = null;
	  Bundle bundle = null;
	  navController.navigate(R.id.profileFragment, bundle, navOptions, (Navigator.Extras)null);
   }
}
