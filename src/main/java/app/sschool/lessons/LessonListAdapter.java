/*
 * Shows lessons in a RecyclerView. onCreateViewHolder inflates the lesson card and checks its
 * three views; each holder puts one LessonClickListener on its root; onBindViewHolder fills cover,
 * title and date range from the lesson at that position. The lessons list and the click callback
 * are public fields set from outside; the list starts empty, so getItemCount is zero until it is
 * replaced. Assigning lessons makes no notify call in this class.
 */
package app.sschool.lessons;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardInfoBinding;
import app.i18n.DateFormatting;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Formats the start and end dates of each row's period text.
     */
    public final DateFormatting dateHelper;
    /**
     * Called with the tapped lesson by LessonClickListener; while null, taps do nothing.
     */
    public Function1<? super SSchoolLesson, Unit> itemClickListener;
    /**
     * Kotlin's shared empty list is immutable, so it has to be replaced as a whole rather than
     * added to.
     */
    public List<SSchoolLesson> lessons = (List) EmptyList.INSTANCE;

    /**
     * Inner, not static, so the holder can hand its enclosing adapter to the click listener.
     */
    public final class LessonViewHolder extends RecyclerView.ViewHolder {
        public final CardInfoBinding binding;
        public final ImageView coverImageView;
        public final TextView periodView;
        public final TextView titleView;

        public LessonViewHolder(CardInfoBinding cardInfoBinding) {
            super(cardInfoBinding.card);
            Intrinsics.checkNotNullParameter(LessonListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(cardInfoBinding, "binding");
            this.binding = cardInfoBinding;
            ImageView imageView = cardInfoBinding.iconImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iconImage");
            this.coverImageView = imageView;
            TextView textView = cardInfoBinding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.subtitleText");
            // The binding's names differ from the roles: subtitleText is used as the title and
            // titleText as the period.
            this.titleView = textView;
            TextView textView2 = cardInfoBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.titleText");
            this.periodView = textView2;
            // Created once per holder; because the listener reads the position at click time,
            // rebinding a recycled holder needs no new listener.
            this.itemView.setOnClickListener(new LessonClickListener(this, LessonListAdapter.this));
        }
    }

    public LessonListAdapter(DateFormatting dateFormatting) {
        Intrinsics.checkNotNullParameter(dateFormatting, "dateHelper");
        this.dateHelper = dateFormatting;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LessonViewHolder holder = (LessonViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SSchoolLesson lesson = this.lessons.get(position);
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        // Glide.with(itemView) ties the request to the row view, so it is cancelled or replaced
        // when the view is reused.
        RequestManager requestManager = Glide.with(holder.itemView);
        Object coverUrl = lesson.getCoverUrl();
        // A lesson without a cover URL loads the placeholder drawable resource instead, so every
        // bind starts a new request and a recycled row never keeps the previous lesson's cover.
        RequestBuilder<Drawable> request = requestManager.load(coverUrl == null ? Integer.valueOf(R.drawable.ic_sschool_lesson_placeholder) : coverUrl);
        // Cross-fade the cover in over 300 ms
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.with(crossFadeFactory);
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk; the cover
        // placeholder shows until the load finishes.
        request.transition(transitionOptions).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.pl_sschool_lesson_cover).into(holder.coverImageView);
        holder.titleView.setText(lesson.getTitle());
        // The period is the two formatDayMonth results joined by " - ", start date first.
        holder.periodView.setText(this.dateHelper.formatDayMonth(lesson.getStartDate()) + " - " + this.dateHelper.formatDayMonth(lesson.getEndDate()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sschool_lesson, parent, false);
        // Tracks which required view is missing if the layout is incomplete
        int missingId = R.id.sschool_lesson_cover_iv;
        ImageView coverView = (ImageView) view.findViewById(R.id.sschool_lesson_cover_iv);
        if (coverView != null) {
            // missingId always names the next view to look up, so the exception below names
            // exactly the first one missing; for example a layout without the period view stops
            // here with missingId still set to the period id.
            missingId = R.id.sschool_lesson_period_tv;
            TextView periodView = (TextView) view.findViewById(R.id.sschool_lesson_period_tv);
            if (periodView != null) {
                missingId = R.id.sschool_lesson_title_tv;
                TextView titleView = (TextView) view.findViewById(R.id.sschool_lesson_title_tv);
                if (titleView != null) {
                    // The layout root must be a CardView, or this cast throws ClassCastException.
                    CardInfoBinding binding = new CardInfoBinding((CardView) view, coverView, periodView, titleView);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                    return new LessonViewHolder(binding);
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // Zero while lessons is still the initial empty list.
        return this.lessons.size();
    }
}
