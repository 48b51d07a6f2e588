package app.nav.bindings;

import bible.ui.navigation.viewpager.verse.VerseAdapter;

import androidx.lifecycle.Observer;

// Pushes an observed value into the adapter and refreshes it only when the value changed.
public final class SelectedPositionObserver implements Observer {
    public final VerseAdapter adapter;

    public SelectedPositionObserver(VerseAdapter verseAdapter) {
        this.adapter = verseAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        VerseAdapter verseAdapter = this.adapter;
        Integer integer = (Integer) obj;
        int intValue = integer;
        // Equal values are ignored, so repeated emissions of the same count cause no full rebind.
        // A null value throws when it is unboxed.
        if (intValue != verseAdapter.itemCount) {
            verseAdapter.itemCount = intValue;
            verseAdapter.notifyDataSetChanged();
        }
    }
}
