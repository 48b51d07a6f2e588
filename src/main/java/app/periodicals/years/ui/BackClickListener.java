/*
 * Click handler that moves the fragment's navigation controller one level up its back stack.
 */
package app.periodicals.years.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.periodicals.ui.years.PeriodicalsYearsFragment;

public final class BackClickListener implements View.OnClickListener {

    public final PeriodicalsYearsFragment invoke;

    public BackClickListener(PeriodicalsYearsFragment invoke) {
        this.invoke = invoke;
    }

    @Override
    public final void onClick(View it) {
        final PeriodicalsYearsFragment fragment = this.invoke;
        // findNavController walks up from the fragment to its NavHostFragment and throws
        // IllegalStateException when there is none. navigateUp returns false when there is nothing
        // to go up to, and that result is ignored.
        final NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }
}
