/*
 * Binds study verse items to list rows. Each row shows the book name, then a tinted chapter:verse
 * reference, then a progress icon chosen from the item's progress value. Row views come from
 * inflating the verse card layout. Each new holder's menu icon gets a click listener built from
 * this adapter, the holder, the icon and LayoutPositionSelector, while attachClickListener adds no
 * listener of its own.
 */
package app.study.cards;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.study.plan.model.StudyVerse;
import app.study.plan.model.StudyVerseItemViewData;
import app.ui.daylist.ListItemAdapter;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StudyVersesAdapter2 extends ListItemAdapter<StudyVerseItemViewData, StudyVersesAdapter2.VerseViewHolder> {

    public Function3<? super VerseViewHolder, ? super View, ? super Integer, Unit> clickListener;
    /**
     * Resolved once from resources in the constructor, so every bind reuses the same color int
     * instead of looking it up per row.
     */
    public final int chapterColor;

    /**
     * Caches the three child views once per inflated row; each not-null check throws while the
     * holder is being built if the layout lacks that id, rather than failing later during bind.
     */
    public static final class VerseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView progressIcon;
        public ImageView menuIcon;

        public VerseViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.study_verses_verse_title_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.study_verses_verse_title_tv)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.study_verses_verse_progress_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.study_verses_verse_progress_iv)");
            this.progressIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.study_verses_verse_menu_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.study_verses_verse_menu_iv)");
            this.menuIcon = (ImageView) findViewById3;
        }
    }

    public StudyVersesAdapter2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.chapterColor = androidx.core.content.ContextCompat.getColor(context, R.color.study_verses_chapter_and_verse);
    }

    @Override
    public VerseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so the RecyclerView adds the row itself, while passing the parent
        // still lets the layout's params be applied.
        View inflate = this.inflater.inflate(R.layout.item_study_verses_card_verse, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R.layout.item_study_verses_card_verse, parent, false)");
        return new VerseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {
        int progressDrawable;
        VerseViewHolder verseViewHolder = (VerseViewHolder) holder;
        Intrinsics.checkNotNullParameter(verseViewHolder, "holder");
        // The item is fetched by position three times, so position must be inside items or get
        // throws.
        BibleLink bibleLink = this.items.get(position).getBibleLink();
        // setText before append matters: a recycled holder's old text is replaced first and only
        // then is the reference added, so text never piles up across binds.
        verseViewHolder.titleView.setText(this.items.get(position).getBookName());
        TextView textView = verseViewHolder.titleView;
        // For book name John, chapter 3 and verse 16 this builds " 3:16", so the row reads John
        // 3:16 with the leading space inside the colored span.
        SpannableString spannableString = new SpannableString(" " + bibleLink.getChapter() + ":" + bibleLink.getVerse());
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the color covers the whole reference, from
        // index 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(this.chapterColor), 0, spannableString.length(), 33);
        textView.append(spannableString);
        int progress = this.items.get(position).getProgress();
        StudyVerse.ProgressLevel.Companion companion = StudyVerse.ProgressLevel.Companion;
        // Levels ONE and TWO share the one-point icon
        if (progress == companion.getONE().getValue() || progress == companion.getTWO().getValue()) {
            progressDrawable = R.drawable.ic_study_verse_progress_one_points;
        } else if (progress == companion.getTHREE().getValue()) {
            progressDrawable = R.drawable.ic_study_verse_progress_three_points;
        } else if (progress == companion.getFOUR().getValue()) {
            progressDrawable = R.drawable.ic_study_verse_progress_four_points;
        } else {
            // Any progress value that matches none of the levels ONE to FIVE falls through to the
            // grey empty rating bar.
            progressDrawable = progress == companion.getFIVE().getValue() ? R.drawable.ic_study_verse_progress_five_points : R.drawable.ic_empty_rating_bar_grey;
        }
        verseViewHolder.progressIcon.setImageResource(progressDrawable);
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Listeners are attached here, once per created holder, so onBindViewHolder, which runs
        // again on every rebind, never adds duplicate listeners to the menu icon.
        VerseViewHolder verseViewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // The shared selector instance is passed to the listener along with the adapter, the
        // holder and the icon itself.
        LayoutPositionSelector layoutPositionSelector = LayoutPositionSelector.INSTANCE;
        ImageView imageView = verseViewHolder.menuIcon;
        imageView.setOnClickListener(new VerseCardClickListener(this, verseViewHolder, imageView, layoutPositionSelector));
        return verseViewHolder;
    }

    // Only the menu icon reacts to clicks; its listener is set in onCreateViewHolder
    @Override
    public void attachClickListener(VerseViewHolder holder, Function1<? super VerseViewHolder, Integer> clickPosition) {
        // Only the arguments are checked; clickPosition is not used and nothing is attached.
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(clickPosition, "clickPosition");
    }
}
