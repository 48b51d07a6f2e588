/*
 * LiveData observer that takes each emitted number as the count of verses the adapter shows.
 */
package bible.ui.navigation.viewpager.verse;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class VerseSelectionObserver implements Observer {
    public final VerseAdapter adapter;

    public VerseSelectionObserver(VerseAdapter verseAdapter) {
        this.adapter = verseAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        VerseAdapter verseAdapter = this.adapter;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(verseAdapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        // Redraws only when the count really changes, so repeated equal values cost nothing; a
        // null value fails the check above first.
        if (intValue != verseAdapter.itemCount) {
            verseAdapter.itemCount = intValue;
            verseAdapter.notifyDataSetChanged();
        }
    }
}
