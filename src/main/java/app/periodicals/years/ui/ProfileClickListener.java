/*
 * Click handler that navigates from the hosting fragment to the profile destination through the
 * fragment's navigation controller.
 */
package app.periodicals.years.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.years.PeriodicalsYearsFragment;

public final class ProfileClickListener implements View.OnClickListener
{
    public final PeriodicalsYearsFragment invoke;
    
    public ProfileClickListener(final PeriodicalsYearsFragment invoke) {
        super();
        this.invoke = invoke;
    }
    
    @Override
    public final void onClick(final View view) {
        final PeriodicalsYearsFragment fragment = this.invoke;
        final NavController controller = NavHostFragment.findNavController(fragment);
        // The three nulls mean no arguments, no NavOptions and no navigator extras. navigate
        // throws IllegalArgumentException if profileFragment cannot be reached from the current
        // destination.
        controller.navigate(R.id.profileFragment, null, null, null);
    }
}
