/*
 * Shows one row per DayWithProgress, either a dated reading day or a comments entry. Each holder
 * is inflated from a five-view layout and gets two click paths. The base class wires the whole row
 * to clickHandler, and this class wires the bookmark icon to bookmarkClickHandler; both report the
 * layout position at tap time. Binding chooses colours, backgrounds, visibility and dimming from
 * the item's type, completion, date and bookmark flag. Each branch resets the views the other
 * changes, because holders are reused across rows.
 */
package app.ui.daylist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n.DateFormatting;
import app.ui.binding.ImageTextRowBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import androidx.core.content.ContextCompat;

import common.android.ext.ViewExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DayListAdapter
        extends ListItemAdapter<DayWithProgress, DayListAdapter.DayViewHolder> {

    public final DateFormatting dateHelper;
    public final Context context;
    /**
     * Built once from colour resources and reused by every bind, one tint for bookmarked rows and
     * one for the rest.
     */
    public final ColorStateList primaryTint;
    public final ColorStateList defaultBookmarkTint;

    /**
     * Receives the holder, the bookmark icon view and the row's layout position; while null,
     * bookmark taps do nothing.
     */
    public Function3<? super DayViewHolder, ? super View, ? super Integer, Unit> bookmarkClickHandler;

    public DayListAdapter(Context context, DateFormatting dateHelper) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateHelper, "dateHelper");
        this.context = context;
        this.dateHelper = dateHelper;
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_primary));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(ContextCompat.getColor(context, R.color.app_primary))");
        this.primaryTint = valueOf;
        ColorStateList valueOf2 = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bookmark_tint_default));
        Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(ContextCompat.getColor(context, R.color.bookmark_tint_default))");
        this.defaultBookmarkTint = valueOf2;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The superclass call builds the holder through createItemViewHolder and has already
        // attached the row click listener, so only the bookmark listener is added here.
        DayViewHolder vh = super.onCreateViewHolder(parent, viewType);
        DayLayoutPositionSelector clickPosition = DayLayoutPositionSelector.INSTANCE;
        ImageView bookmarkView = vh.bookmarkView;
        bookmarkView.setOnClickListener(new BookmarkClickListener(this, vh, bookmarkView, clickPosition));
        return vh;
    }

    @Override
    public DayViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflater.inflate(R.layout.item_common_list_day, parent, false);
        // i always holds the ID of the view currently being looked up, so when a lookup returns
        // null the exception below names that exact view.
        int i = R.id.common_list_day_bookmark_iv;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (null != imageView) {
            i = R.id.common_list_day_comment_iv;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (null != imageView2) {
                i = R.id.common_list_day_date_tv;
                TextView textView = (TextView) view.findViewById(i);
                if (null != textView) {
                    i = R.id.common_list_day_name_tv;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (null != textView2) {
                        i = R.id.common_list_day_title_tv;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (null != textView3) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ImageTextRowBinding bind = new ImageTextRowBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3);
                            Intrinsics.checkNotNullExpressionValue(bind, "inflate(layoutInflater, parent, false)");
                            return new DayViewHolder(bind);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DayWithProgress item = items.get(position);
        // Defaults are the completed text colour, the marked background, full opacity and the
        // unmarked weekday background; the checks below override only what they change.
        int textColor = R.color.app_bright;
        int markedDrawable = R.drawable.bg_readings_day_marked;
        float titleAlpha = 1f;
        int nameBackground = R.drawable.bg_readings_day_unmarked;
        if (Intrinsics.areEqual(item.getType(), "comments")) {
            // Example: a completed comments row keeps app_bright on the marked background, while
            // an incomplete one gets the regular colour on the unmarked background.
            if (!item.getCompleted()) {
                textColor = R.color.text_day_list_regular;
                markedDrawable = R.drawable.bg_readings_day_unmarked;
            }
            holder.commentView.setBackground(ContextCompat.getDrawable(context, markedDrawable));
            holder.commentView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, textColor)));
            // Hides the date and weekday and restores full opacity, undoing what a recycled dated
            // row may have left.
            ViewExt.gone(holder.dateView);
            ViewExt.gone(holder.nameView);
            ViewExt.visible(holder.commentView);
            holder.titleView.setAlpha(1f);
        } else {
            String dateText = item.getDate();
            // Dated rows must carry a date string; a null one throws here.
            Intrinsics.checkNotNull(dateText);
            Date date;
            try {
                date = dateHelper.isoDateFormat.parse(dateText);
            } catch (ParseException e) {
                // A malformed date escapes as the original ParseException, unwrapped, and aborts
                // the bind.
                throw sneakyThrow(e);
            }
            Intrinsics.checkNotNull(date);
            // Weekday background rules: today alone gives the current background, completed today
            // gives current_marked, completed on another day gives the marked one, and anything
            // else stays unmarked.
            if (dateHelper.isSameDay(date)) {
                nameBackground = R.drawable.bg_readings_day_current;
            }
            if (item.getCompleted()) {
                // The completion test repeats the enclosing condition, so here the choice depends
                // only on whether the date is today.
                nameBackground = dateHelper.isSameDay(date) && item.getCompleted()
                        ? R.drawable.bg_readings_day_current_marked
                        : markedDrawable;
            } else {
                textColor = R.color.text_day_list_regular;
            }
            // Saturdays get the accent text colour
            Calendar dayCalendar = Calendar.getInstance(dateHelper.locale);
            dayCalendar.setTime(date);
            if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                textColor = R.color.text_day_list_accent;
            }
            // Days after today are dimmed
            Calendar today = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(today, "getInstance()");
            dateHelper.clearTime(today);
            Calendar dateCalendar = Calendar.getInstance(dateHelper.locale);
            dateCalendar.setTime(date);
            Intrinsics.checkNotNullExpressionValue(dateCalendar, "dateCalendar");
            dateHelper.clearTime(dateCalendar);
            if (dateCalendar.compareTo(today) > 0) {
                titleAlpha = 0.5f;
            }
            holder.titleView.setAlpha(titleAlpha);
            String dayName = dateHelper.weekdayFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(dayName, "dateHelper.dayShortNameFormatter.format(date)");
            // The weekday name from the helper's formatter has its first letter uppercased before
            // display.
            holder.nameView.setText(StringsKt.capitalize(dayName));
            holder.nameView.setTextColor(ContextCompat.getColor(context, textColor));
            holder.nameView.setBackground(ContextCompat.getDrawable(context, nameBackground));
            // Shows the date and weekday and hides the comment icon, the reverse of the comments
            // branch.
            ViewExt.visible(holder.dateView);
            ViewExt.visible(holder.nameView);
            holder.dateView.setText(dateHelper.dayMonthFormat.format(date));
            ViewExt.gone(holder.commentView);
        }
        holder.titleView.setText(item.getTitle());
        holder.bookmarkView.setImageTintList(item.getBookmarked() ? primaryTint : defaultBookmarkTint);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw, which ends that branch for the
        // compiler and keeps date definitely assigned.
        throw (T) thrown;
    }

    /**
     * Holds the five row views taken from the binding, so binding a row needs no view lookups.
     */
    public final static class DayViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView titleView;
        public final ImageView bookmarkView;
        public final ImageView commentView;

        public DayViewHolder(ImageTextRowBinding binding) {
            // The binding's root layout becomes itemView, the view the base class gives the row
            // click listener.
            super(binding.rootLayout);
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView textView = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.commonListDayNameTv");
            this.nameView = textView;
            TextView textView2 = binding.valueText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.commonListDayTitleTv");
            this.titleView = textView2;
            TextView textView3 = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.commonListDayDateTv");
            this.dateView = textView3;
            ImageView imageView = binding.startIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.commonListDayBookmarkIv");
            this.bookmarkView = imageView;
            ImageView imageView2 = binding.endIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.commonListDayCommentIv");
            this.commentView = imageView2;
        }
    }
}
