/*
 * Observes a verse number, stores it as the adapter's selectedVerse, redraws every row and scrolls
 * the list so that verse is shown.
 */
package app.nav.bindings;

import androidx.recyclerview.widget.RecyclerView;

import bible.ui.navigation.viewpager.verse.VerseAdapter;

import androidx.lifecycle.Observer;

// Marks the observed verse as selected and scrolls the list to it (positions are zero-based).
public final class ScrollToPositionObserver implements Observer {
    public final VerseAdapter adapter;
    public final RecyclerView rv;

    public ScrollToPositionObserver(VerseAdapter verseAdapter, RecyclerView recyclerView) {
        this.adapter = verseAdapter;
        this.rv = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        VerseAdapter verseAdapter = this.adapter;
        RecyclerView recyclerView = this.rv;
        Integer integer = (Integer) obj;
        verseAdapter.selectedVerse = integer;
        // A full data-set refresh rebinds every row, so both the previously selected verse and the
        // new one redraw.
        verseAdapter.notifyDataSetChanged();
        // Verse numbers start at 1, so verse 1 scrolls to position 0.
        recyclerView.scrollToPosition(integer.intValue() - 1);
    }
}
