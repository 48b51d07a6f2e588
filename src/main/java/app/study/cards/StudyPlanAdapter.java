/*
 * Lists study plans as rows showing a cover image, an optional coloured label, a start mark, the
 * verse count, the completed count and the title. Rows are inflated in createItemViewHolder and
 * filled in onBindViewHolder from StudyPlanWithVerses items. A tap on the mark goes through
 * PlanSelectClickListener to the startListener callback given to the constructor, carrying the row
 * position. Label and verse-count texts pass through I18n before they are displayed.
 */
package app.study.cards;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n2.I18n;
import app.i18n2.I18nParam;
import app.study.plan.model.StudyPlanWithVerses;
import app.ui.daylist.ListItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StudyPlanAdapter extends ListItemAdapter {
  public final Context context;

  /**
   * Invoked with the adapter position of a plan whose mark was tapped; PlanSelectClickListener
   * calls it directly.
   */
  public final Function1<Integer, Unit> startListener;

  public final I18n i18n;

  public StudyPlanAdapter(Context paramContext, I18n paramI18n, Function1<? super Integer, Unit> paramFunction1) {
    super(paramContext);
    this.context = paramContext;
    this.i18n = paramI18n;
    // The cast widens the wildcard-typed callback to the field's exact type; it is invoked with
    // Integer positions.
    this.startListener = (Function1)paramFunction1;
  }

  @Override
  public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = this.inflater.inflate(R.layout.item_study_plan, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R.layout.item_study_plan, parent, false)");
    return new StudyPlanViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StudyPlanViewHolder studyPlanViewHolder = (StudyPlanViewHolder)holder;
    Intrinsics.checkNotNullParameter(studyPlanViewHolder, "holder");
    // Items come from ListItemAdapter's list, and each entry must be a StudyPlanWithVerses or the
    // cast throws.
    StudyPlanWithVerses studyPlan = (StudyPlanWithVerses)this.items.get(position);
    // Label text and background are set only for plans that have a label. For NONE the label keeps
    // what a previous bind left, but it is hidden below.
    if (studyPlan.getStudyPlan().getLabel() != StudyPlan.PlanLabel.NONE) {
      String labelText = this.context.getString(studyPlan.getStudyPlan().getLabel().getLabelResId());
      Intrinsics.checkNotNullExpressionValue(labelText, "context.getString(item.studyPlan.label.labelResId)");
      studyPlanViewHolder.label.setText(this.i18n.translate(labelText));
      Context context = this.context;
      int i = R.drawable.bg_study_plan_label;
      // The label background is tinted with the label's colour resource using SRC_IN, so the
      // drawable's shape stays and its pixels take that colour. If the drawable cannot be loaded,
      // the label keeps its current background.
      Drawable drawable = ContextCompat.getDrawable(context, i);
      if (drawable != null) {
        context = this.context;
        i = studyPlan.getStudyPlan().getLabel().getLabelColorResId();
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, i), PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(porterDuffColorFilter);
        studyPlanViewHolder.label.setBackground(drawable);
      }
    }
    // Visibility is set on every bind, so a recycled row that showed a label hides it for a plan
    // without one.
    studyPlanViewHolder.label.setVisibility(studyPlan.getStudyPlan().getLabel() != StudyPlan.PlanLabel.NONE ? View.VISIBLE : View.GONE);
    // The cover loads from the plan's image URL. A placeholder shows until the image arrives, the
    // image fades in over 300 ms, and Glide's ALL disk cache strategy is used.
    RequestBuilder<Drawable> requestBuilder2 = Glide.with(studyPlanViewHolder.itemView).load(studyPlan.getStudyPlan().getImageUrl()).placeholder(R.drawable.pl_study_plan_cover);
    com.bumptech.glide.request.transition.DrawableCrossFadeFactory fadeTransitionFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).build();
    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
    transitionOptions.transition(fadeTransitionFactory);
    requestBuilder2 = requestBuilder2.transition(transitionOptions);
    requestBuilder2.diskCacheStrategy(DiskCacheStrategy.ALL).into(studyPlanViewHolder.cover);
    // The mark is selected when getStarted returns a non-null value.
    studyPlanViewHolder.mark.setSelected(studyPlan.getStarted() != null);
    // A new listener is attached on every bind so that it carries this row's position.
    studyPlanViewHolder.mark.setOnClickListener(new PlanSelectClickListener(this, position, studyPlanViewHolder));
    TextView textView2 = studyPlanViewHolder.daysCount;
    I18n i18n = this.i18n;
    String str = this.context.getString(R.string.plan_detailed_verse);
    Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.plan_detailed_verse)");
    I18nParam[] arrayOfI18nParam = new I18nParam[1];
    // The verse count serves as both the n placeholder and the plural count. For a plan with 5
    // verses, n is "5" and translatePlural picks its form for 5.
    arrayOfI18nParam[0] = new I18nParam("n", String.valueOf(studyPlan.getStudyVerseList().size()));
    int j = studyPlan.getStudyVerseList().size();
    textView2.setText(i18n.translatePlural(str, arrayOfI18nParam, j));
    // Shows getTimesCompleted as a plain number, without translation.
    studyPlanViewHolder.userCount.setText(String.valueOf(studyPlan.getStudyPlan().getTimesCompleted()));
    studyPlanViewHolder.title.setText(studyPlan.getStudyPlan().getTitle());
  }

  /**
   * Holds the six views of item_study_plan, found once when the holder is created so that binds do
   * not search the view tree again.
   */
  public static final class StudyPlanViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public ImageView cover;

    public ImageView mark;

    public TextView daysCount;

    public TextView userCount;

    public TextView title;

    public StudyPlanViewHolder(View param1View) {
      super(param1View);
      Intrinsics.checkNotNullParameter(param1View, "itemView");
      TextView textView = (TextView)param1View.findViewById(R.id.study_plan_label_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_plan_label_tv)");
      this.label = textView;
      ImageView imageView = (ImageView)param1View.findViewById(R.id.study_plan_cover_iv);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.study_plan_cover_iv)");
      this.cover = imageView;
      imageView = (ImageView)param1View.findViewById(R.id.study_plan_mark_iv);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.study_plan_mark_iv)");
      this.mark = imageView;
      textView = (TextView)param1View.findViewById(R.id.study_plan_days_count_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_plan_days_count_tv)");
      this.daysCount = textView;
      textView = (TextView)param1View.findViewById(R.id.study_plan_user_count_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_plan_user_count_tv)");
      this.userCount = textView;
      textView = (TextView)param1View.findViewById(R.id.study_plan_title_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_plan_title_tv)");
      this.title = textView;
    }
  }
}
