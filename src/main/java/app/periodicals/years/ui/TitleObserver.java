/*
 * Sets the fragment's toolbar title to each string emitted by the observed LiveData.
 */
package app.periodicals.years.ui;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.periodicals.ui.years.PeriodicalsYearsFragment;

public final class TitleObserver implements Observer {

    public final PeriodicalsYearsFragment argument;

    public TitleObserver(PeriodicalsYearsFragment periodicalsYearsFragment) {
        super();
        this.argument = periodicalsYearsFragment;
    }

    @Override
    public final void onChanged(final Object t) {
        final PeriodicalsYearsFragment fragment = this.argument;
        final String title = (String)t;
        // LiveData calls observers on the main thread, so the toolbar can be changed directly. The
        // binding must already exist when a value arrives.
        fragment.getBinding().toolbar.setTitle(title);
    }
}
