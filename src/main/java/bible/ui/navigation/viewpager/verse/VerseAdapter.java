/*
 * Shows verse numbers 1 to itemCount in a RecyclerView with no backing list: position i displays i
 * + 1. Observers set itemCount and selectedVerse and then request a redraw. Each holder's
 * VerseClickListener turns a tap back into a 1-based verse number for onItemClick.
 */
package bible.ui.navigation.viewpager.verse;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BibleChapterNumberBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> {
    /**
     * Number of verses shown; 0 gives an empty list.
     */
    public int itemCount;
    /**
     * 1-based number of the highlighted verse; a value outside 1 to itemCount highlights nothing.
     */
    public int selectedVerse;
    public Function1<? super Integer, Unit> onItemClick;

    public final class VerseViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;

        public VerseViewHolder(BibleChapterNumberBinding bibleChapterNumberBinding) {
            super(bibleChapterNumberBinding.rootLayout);
            Intrinsics.checkNotNullParameter(VerseAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bibleChapterNumberBinding, "binding");
            TextView textView = bibleChapterNumberBinding.numberText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.numberText");
            this.numberView = textView;
            // One listener per holder, and it reads the position only at tap time, so recycled
            // holders stay correct.
            this.numberView.setOnClickListener(new VerseClickListener(this, VerseAdapter.this));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public VerseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BibleChapterNumberBinding inflate = BibleChapterNumberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new VerseViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(VerseViewHolder verseViewHolder, int i) {
        VerseViewHolder verseViewHolder2 = verseViewHolder;
        Intrinsics.checkNotNullParameter(verseViewHolder2, "holder");
        // Positions are 0-based and verses 1-based: position 0 shows 1, position 9 shows 10.
        int verseNumber = i + 1;
        verseViewHolder2.numberView.setText(String.valueOf(verseNumber));
        // The highlight uses the view's selected state, so the item's styling decides how it
        // looks; it is reset on every bind so recycled rows don't keep it.
        verseViewHolder2.itemView.setSelected(this.selectedVerse == verseNumber);
    }
}
