/*
 * Pushes each list emitted by the observed LiveData into a YearsAdapter by replacing its items and
 * redrawing every row.
 */
package app.periodicals.years.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AdapterListObserver implements Observer {

    public final YearsAdapter argument;

    public AdapterListObserver(YearsAdapter yearsAdapter) {
        super();
        this.argument = yearsAdapter;
    }

    @Override
    public final void onChanged(final Object p0) {
        final YearsAdapter adapter = this.argument;
        final List items = (List)p0;
        // The whole list is swapped without any diffing, so notifyDataSetChanged rebinds every
        // visible row.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
