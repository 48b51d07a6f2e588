/*
 * LiveData observer that marks the emitted 1-based verse as selected, redraws all rows so the
 * highlight moves, and scrolls the fragment's list to that verse.
 */
package bible.ui.navigation.viewpager.verse;

import androidx.lifecycle.Observer;

import app.ui.binding.RecyclerOnlyThreeBinding;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class VerseScrollObserver implements Observer {
    public final VerseAdapter adapter;
    public final NavVerseFragment fragment;

    public VerseScrollObserver(VerseAdapter verseAdapter, NavVerseFragment navVerseFragment) {
        this.adapter = verseAdapter;
        this.fragment = navVerseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VerseAdapter verseAdapter = this.adapter;
        NavVerseFragment navVerseFragment = this.fragment;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(verseAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(navVerseFragment, "this$0");
        // The emitted Integer must be non-null, or this check throws before anything changes.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        verseAdapter.selectedVerse = num.intValue();
        verseAdapter.notifyDataSetChanged();
        // Converts to a 0-based position: verse 1 scrolls to position 0, verse 7 to 6.
        navVerseFragment.getBinding().list.scrollToPosition(num.intValue() - 1);
    }
}
