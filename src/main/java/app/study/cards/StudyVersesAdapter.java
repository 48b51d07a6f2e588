/*
 * Lists the verses of a study plan. Each row's title is the book name followed by a coloured "
 * chapter:verse" reference. The body is the verse text, or a translated notice when the text is
 * missing. Tapping a row shows or hides the body through VerseToggleClickListener.
 */
package app.study.cards;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n2.I18n;
import app.study.plan.model.StudyVerseDetailed;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.bag.R;

import kotlin.jvm.internal.Intrinsics;

public final class StudyVersesAdapter extends ListItemAdapter {
  public final Context context;

  /**
   * Resolved once in the constructor from a colour resource and reused for every row's reference
   * span.
   */
  public final int chapterColor;

  public final I18n i18n;

  public StudyVersesAdapter(Context paramContext, I18n paramI18n) {
    super(paramContext);
    this.context = paramContext;
    this.i18n = paramI18n;
    this.chapterColor = ContextCompat.getColor(paramContext, R.color.study_verses_chapter_and_verse);
  }

  @Override
  public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = this.inflater.inflate(R.layout.item_study_plan_details_verse, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R.layout.item_study_plan_details_verse, parent, false)");
    return new VerseViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    VerseViewHolder verseViewHolder = (VerseViewHolder)holder;
    Intrinsics.checkNotNullParameter(verseViewHolder, "holder");
    StudyVerseDetailed studyVerse = (StudyVerseDetailed)this.items.get(position);
    // setText replaces the old title first, so the append below does not pile up on recycled rows.
    verseViewHolder.title.setText(studyVerse.getBookName());
    TextView textView = verseViewHolder.title;
    // For chapter 3, verse 16 this builds " 3:16". The leading space separates it from the book
    // name, and the span covers the whole string from 0 to its length.
    SpannableString spannableString = new SpannableString(" " + studyVerse.getChapter() + ':' + studyVerse.getVerse());
    spannableString.setSpan(new ForegroundColorSpan(this.chapterColor), 0, spannableString.length(), 33);
    textView.append((CharSequence)spannableString);
    TextView textView2 = verseViewHolder.content;
    String str = studyVerse.getContent();
    // A null content means there is no text for this verse. The fallback string goes through
    // I18n.translate before it is shown.
    if (str == null) {
      I18n i18n = this.i18n;
      Context context = this.context;
      int i = R.string.study_no_verse_in_translation;
      str = context.getString(i);
      Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.study_no_verse_in_translation)");
      str = i18n.translate(str);
    }
    textView2.setText(str);
    // Each bind installs a new toggle listener bound to this holder.
    verseViewHolder.itemView.setOnClickListener(new VerseToggleClickListener(verseViewHolder));
  }

  /**
   * Holds the title, content and arrow views of item_study_plan_details_verse. Only
   * VerseToggleClickListener changes the arrow.
   */
  public static final class VerseViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TextView content;

    public ImageView arrow;

    public VerseViewHolder(View param1View) {
      super(param1View);
      Intrinsics.checkNotNullParameter(param1View, "itemView");
      TextView textView = (TextView)param1View.findViewById(R.id.study_plan_details_verse_title_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_plan_details_verse_title_tv)");
      this.title = textView;
      textView = (TextView)param1View.findViewById(R.id.study_plan_details_verse_content_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_plan_details_verse_content_tv)");
      this.content = textView;
      ImageView imageView = (ImageView)param1View.findViewById(R.id.study_plan_details_verse_arrow_iv);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.study_plan_details_verse_arrow_iv)");
      this.arrow = imageView;
    }
  }
}
