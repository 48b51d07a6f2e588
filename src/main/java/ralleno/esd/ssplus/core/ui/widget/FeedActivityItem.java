/*
 * Binds one FeedContent into a feed entry: a type label, a completion mark, a title line with a
 * colored count and a trailing arrow icon, optional content text and an optional weekly progress
 * strip. The title is a SpannableString whose spans are placed by counting back from its end. Week
 * days are copied and filtered through CommentsTypeFilter before WeeklyProgressView.bindWeekDays,
 * and an absent or empty list hides the strip.
 */
package ralleno.esd.ssplus.core.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.model.FeedContent;
import app.ui.progress.ActionClickListener;
import app.ui.progress.CommentsTypeFilter;
import app.i18n.DateFormatting;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;
import ralleno.esd.ssplus.core.ui.WeeklyProgressView;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FeedActivityItem extends FrameLayout {
    public static final int DEFAULT_COUNT = 0;

    public FeedActivityItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        android.view.LayoutInflater.from(context).inflate(R.layout.view_feed_activity_item, this, true);
    }

    /**
     * str fills the type label; clickListener, wrapped in ActionClickListener, handles clicks on
     * the whole item.
     */
    public final void bindItem(FeedContent feedContent, String str, DateFormatting dateFormatting, Function0<Unit> clickListener) {
        String title = feedContent.getTitle();
        Integer count = feedContent.getCount();
        String content = feedContent.getContent();
        List<DayWithProgress> weekDays = feedContent.getWeekDays();
        setOnClickListener(new ActionClickListener(clickListener));
        ((TextView) findViewById(R.id.feed_activity_item_type_tv)).setText(str);
        ((ImageView) findViewById(R.id.feed_activity_item_mark_iv)).setImageResource(feedContent.isCompleted() ? R.drawable.ic_common_progress_marked : R.drawable.bg_feed_activity_item_unselected);
        View findViewById = findViewById(R.id.feed_activity_item_title_tv);
        TextView textView = (TextView) findViewById;
        // Title "Read" with count 12 gives "Read 12 |", nine chars; the count span runs from 9 - 2
        // - 2 = 5 to 7, covering "12". A null count gives "Read  |" and no color span.
        SpannableString spannableString = new SpannableString(title + ' ' + (count == null ? "" : count) + " |");
        if (count != null) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.feed_activity_count_span)), (spannableString.length() - count.toString().length()) - 2, spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        Context context = getContext();
        Drawable b2 = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_yellow);
        if (b2 != null) {
            // The ImageSpan draws the drawable at these bounds, so they must be set first.
            b2.setBounds(0, 0, b2.getIntrinsicWidth(), b2.getIntrinsicHeight());
            // The image covers the final "|"; when the drawable is null that "|" stays as text.
            spannableString.setSpan(new ImageSpan(b2, 4), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        TextView textView2 = (TextView) findViewById(R.id.feed_activity_item_content_tv);
        View findViewById2 = findViewById(R.id.feed_activity_item_shadow_view);
        // The shadow view shows or hides together with the content text.
        if (content == null || StringsKt.isBlank(content)) {
            textView2.setVisibility(View.GONE);
            findViewById2.setVisibility(View.GONE);
        } else {
            textView2.setText(content);
            textView2.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.VISIBLE);
        }
        WeeklyProgressView weeklyProgressView = (WeeklyProgressView) findViewById(R.id.feed_activity_weekly_progress_view);
        // The strip is hidden and the method ends here, so bindWeekDays is never called with an
        // empty list.
        if (weekDays == null || weekDays.isEmpty()) {
            weeklyProgressView.setVisibility(View.GONE);
            return;
        }
        // toMutableList makes a new list, so removing days does not change the list in
        // feedContent.
        List<DayWithProgress> filteredDays = CollectionsKt.toMutableList(weekDays);
        // Days matched by CommentsTypeFilter are removed and do not take a slot in the strip.
        CollectionsKt.removeAll(filteredDays, CommentsTypeFilter.INSTANCE);
        weeklyProgressView.bindWeekDays(dateFormatting, filteredDays);
        weeklyProgressView.setVisibility(View.VISIBLE);
    }
}
