/*
 * Shows a periodical's issues as rows, each with a cover, a title and a formatted date. Rows are
 * created by inflating the item layout and checking its three views by hand, and each row is bound
 * from the current list. Clicks go through ItemClickAction, which reads the item at the holder's
 * position when the click happens. Both the item list and the click listener are public fields set
 * from outside; the list starts empty, so the adapter shows no rows until IssueListObserver
 * assigns one.
 */
package app.periodicals.issues;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n.DateFormatting;
import app.periodicals.db.entities.Issue;
import app.ui.binding.ConstraintImageTextBinding;

import ralleno.esd.bag.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import timber.log.Timber;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * [RecyclerView] adapter responsible for displaying periodical's [items].
 */

public final class IssuesAdapter extends RecyclerView.Adapter<IssuesAdapter.IssueViewHolder> {
    /**
     * Supplies the ISO parser and the day-month-year formatter used when binding dates.
     */
    public final DateFormatting dateHelper;

    /**
     * Read by position both in binding and in click handling, so the list must not shrink without
     * a notify.
     */
    public List<Issue> items;

    /**
     * May stay null; clicks are then ignored.
     */
    public Function1<? super Issue, Unit> itemClickListener;

    public IssuesAdapter(DateFormatting dateHelper) {
        Intrinsics.checkNotNullParameter(dateHelper, "dateHelper");
        this.dateHelper = dateHelper;
        // Starting with an empty list means getItemCount returns 0 before any data arrives.
        this.items = (List) EmptyList.INSTANCE;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periodicals_issue, parent, false);
        // missingId tracks the view looked up most recently, so the exception below names the
        // first absent view, for example the date text when the cover exists but the date does
        // not.
        int missingId = R.id.periodicals_cover_iv;
        ImageView coverIv = inflate.findViewById(R.id.periodicals_cover_iv);
        if (coverIv != null) {
            missingId = R.id.periodicals_date_tv;
            TextView dateTv = inflate.findViewById(R.id.periodicals_date_tv);
            if (dateTv != null) {
                missingId = R.id.periodicals_title_tv;
                TextView titleTv = inflate.findViewById(R.id.periodicals_title_tv);
                if (titleTv != null) {
                    ConstraintImageTextBinding binding = new ConstraintImageTextBinding((ConstraintLayout) inflate, coverIv, dateTv, titleTv);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                    return new IssueViewHolder(binding);
                }
            }
        }
        // Only reached when one of the three views is missing from the layout.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        IssueViewHolder issueViewHolder = holder;
        Intrinsics.checkNotNullParameter(issueViewHolder, "holder");
        // The position always comes from RecyclerView and lies within items' bounds as of the last
        // notify.
        Issue item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // The issue title goes into the binding field named subtitleText, and the date goes into
        // the one named titleText.
        issueViewHolder.binding.subtitleText.setText(item.getTitle());
        TextView dateText = issueViewHolder.binding.titleText;
        DateFormatting helper = this.dateHelper;
        String date = item.getDate();
        Objects.requireNonNull(helper);
        Intrinsics.checkNotNullParameter(date, "date");
        String formattedDate;
        // The stored date is an ISO date-time, parsed as Issue.getYear parses it, and shown as
        // day, month and year. Any failure, including a null parse result, leaves the date empty
        // instead of failing the bind.
        try {
            formattedDate = helper.dayMonthYearFormat.format(Long.valueOf(helper.isoDateTimeFormat.parse(date).getTime()));
            Intrinsics.checkNotNullExpressionValue(formattedDate,
                    "{\n        @Suppress(\"RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS\")\n        dateMonthYearFormatter.format(genericDateFormat.parse(date).time)\n    }");
        } catch (Exception e) {
            Timber.e(e);
            formattedDate = "";
        }
        // The date view always gets text, possibly empty, so a recycled row never keeps an earlier
        // issue's date.
        dateText.setText(formattedDate);
        // The corner radius is 8 dp converted to pixels for the device; at a density of 2.0 that
        // gives 16 px. CenterCrop runs first, so the corners are rounded on the cropped image.
        RequestBuilder<Drawable> coverRequest = Glide.with(issueViewHolder.itemView.getContext())
                .load(item.getCoverUrl())
                .transform(new CenterCrop(), new RoundedCorners((int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8, issueViewHolder.itemView.getResources().getDisplayMetrics())));

        // 300 ms cross-fade; with cross-fading enabled the placeholder fades out while the cover
        // fades in.
        DrawableCrossFadeFactory sizeMultiplier = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(sizeMultiplier);
        coverRequest.transition(transitionOptions)
                .placeholder(R.drawable.pl_periodicals_issue_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(issueViewHolder.binding.icon);
    }


//      One of [items] viewHolder and its basic information.

    public final class IssueViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives direct access to the row's cover, date and title views, with no lookups during
         * binding.
         */
        public final ConstraintImageTextBinding binding;


        public IssueViewHolder(ConstraintImageTextBinding binding) {
            super(binding.rootLayout);
            Intrinsics.checkNotNullParameter(IssuesAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // One click action per holder, created once; it looks up the position on each click,
            // so it stays correct after the holder is recycled.
            final ItemClickAction clickAction = new ItemClickAction(IssuesAdapter.this, this);
            itemView.setOnClickListener(v -> clickAction.invoke());
        }
    }

}
