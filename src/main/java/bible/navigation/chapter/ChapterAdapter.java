/*
 * Shows chapter numbers 1 to itemCount in a RecyclerView with no backing list: position i displays
 * i + 1. Observers set itemCount and selectedChapter and then request a redraw. Each holder's
 * ChapterClickListener turns a tap back into a 1-based chapter number for onItemClick.
 */
package bible.navigation.chapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BibleChapterNumberBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    /**
     * Number of chapters shown; 0 gives an empty list.
     */
    public int itemCount;
    /**
     * 1-based number of the highlighted chapter; a value outside 1 to itemCount highlights
     * nothing.
     */
    public int selectedChapter;
    public Function1<? super Integer, Unit> onItemClick;

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;

        public ChapterViewHolder(BibleChapterNumberBinding bibleChapterNumberBinding) {
            super(bibleChapterNumberBinding.rootLayout);
            Intrinsics.checkNotNullParameter(ChapterAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bibleChapterNumberBinding, "binding");
            TextView textView = bibleChapterNumberBinding.numberText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.numberText");
            this.numberView = textView;
            // One listener per holder, and it reads the position only at tap time, so recycled
            // holders stay correct.
            this.numberView.setOnClickListener(new ChapterClickListener(this, ChapterAdapter.this));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ChapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BibleChapterNumberBinding inflate = BibleChapterNumberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new ChapterViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ChapterViewHolder chapterViewHolder, int i) {
        ChapterViewHolder chapterViewHolder2 = chapterViewHolder;
        Intrinsics.checkNotNullParameter(chapterViewHolder2, "holder");
        // Positions are 0-based and chapters 1-based: position 0 shows 1, position 4 shows 5.
        int chapterNumber = i + 1;
        chapterViewHolder2.numberView.setText(String.valueOf(chapterNumber));
        // The highlight uses the view's selected state, so the item's styling decides how it
        // looks; it is reset on every bind so recycled rows don't keep it.
        chapterViewHolder2.itemView.setSelected(this.selectedChapter == chapterNumber);
    }
}
