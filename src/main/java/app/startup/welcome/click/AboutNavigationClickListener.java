/*
 * Reacts to a click on the welcome screen by posting ABOUT_APP to the view model's destinations.
 * The listener does not navigate itself.
 */
package app.startup.welcome.click;

import android.view.View;

import ralleno.esd.ssplus.components.startup.navigation.Destination;
import ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel;
import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;

/**
 * Переход на экран с информацией о приложении
 * [ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment]
 * @property fragment Экран приветствия
 */
public final class AboutNavigationClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    @Override
    public final void onClick(final View view) {
        final WelcomeFragment fragment = this.fragment;
        // Read from the fragment at click time, so viewModel must already be set when the click
        // arrives, or this dereference fails.
        final WelcomeViewModel viewModel = fragment.viewModel;

        viewModel.destinations.postValue(Destination.ABOUT_APP);
    }

    public AboutNavigationClickListener(final WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
