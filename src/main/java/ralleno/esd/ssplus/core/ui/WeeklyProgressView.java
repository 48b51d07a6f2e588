/*
 * Shows a week as day markers in seven fixed image slots, one slot per item of a DayWithProgress
 * list. The constructor inflates the layout and reads one boolean attribute, saturdayFirst, which
 * makes the first day also fill an extra outer slot with a Saturday image. bindWeekDays maps each
 * list position to a slot ID and picks a marked, current or unmarked image, parsing an uncompleted
 * day's date to check whether it is today.
 */
package ralleno.esd.ssplus.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.attrs.StyleableIds;
import app.i18n.DateFormatting;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WeeklyProgressView extends FrameLayout {
    /**
     * Index 0 of StyleableIds.ATTRS_SINGLE; false when the view is built without an attribute set.
     */
    public final boolean saturdayFirst;

    public WeeklyProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        android.view.LayoutInflater.from(context).inflate(R.layout.view_weekly_progress, this, true);
        if (attributeSet == null) {
            this.saturdayFirst = false;
        } else {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.ATTRS_SINGLE);
            this.saturdayFirst = obtainStyledAttributes.getBoolean(0, false);
            // The TypedArray is recycled right after the one read, before anything else can throw.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Positions 0 to 5 go to slots 01 to 06, and position 6 and any later one go to slot 07, so an
     * eighth item overwrites the seventh. A completed day is marked without looking at its date; a
     * null or blank date counts as not today.
     */
    public final void bindWeekDays(DateFormatting dateFormatting, List<DayWithProgress> list) {
        try {
            Iterator<DayWithProgress> it = list.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // The index turns negative only if the count wraps past Integer.MAX_VALUE, and
                // then throwIndexOverflow throws.
                if (index >= 0) {
                    DayWithProgress dayWithProgress = (DayWithProgress) next;
                    int imageRes;
                    if (dayWithProgress.getCompleted()) {
                        imageRes = R.drawable.ic_common_progress_marked;
                    } else {
                        String date = dayWithProgress.getDate();
                        boolean isCurrentDay;
                        if (date == null || StringsKt.isBlank(date)) {
                            isCurrentDay = false;
                        } else {
                            // A date the ISO format cannot read throws ParseException, which
                            // leaves the method unwrapped through sneakyThrow.
                            Date parsedDate = dateFormatting.isoDateFormat.parse(date);
                            isCurrentDay = dateFormatting.isSameDay(parsedDate);
                        }
                        imageRes = isCurrentDay ? R.drawable.ic_common_progress_current : R.drawable.ic_common_progress_unmarked;
                    }
                    // Default slot 02 is the one position 1 keeps, since no branch below changes
                    // it for index 1.
                    int slotId = R.id.readings_day_tb_progress02_iv;
                    if (index == 0) {
                        if (this.saturdayFirst) {
                            // The Saturday image depends only on completion; the current-day check
                            // does not apply to it.
                            int saturdayRes = dayWithProgress.getCompleted() ? R.drawable.ic_common_progress_saturday_marked : R.drawable.ic_common_progress_saturday_unmarked;
                            ImageView imageView = (ImageView) findViewById(R.id.readings_day_tb_progress01_iv_outer);
                            imageView.setVisibility(View.VISIBLE);
                            Context context = imageView.getContext();
                            imageView.setImageDrawable(ContextCompat.getDrawable(context, saturdayRes));
                        }
                        slotId = R.id.readings_day_tb_progress01_iv;
                    } else if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // For example, index 5 picks slot 06 and index 6 picks slot
                                    // 07.
                                    slotId = index != 5 ? R.id.readings_day_tb_progress07_iv : R.id.readings_day_tb_progress06_iv;
                                } else {
                                    slotId = R.id.readings_day_tb_progress05_iv;
                                }
                            } else {
                                slotId = R.id.readings_day_tb_progress04_iv;
                            }
                        } else {
                            slotId = R.id.readings_day_tb_progress03_iv;
                        }
                    }
                    ((ImageView) findViewById(slotId)).setImageResource(imageRes);
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // parse() declares a checked exception; pass it on unchecked
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so the same throwable is rethrown without wrapping; the return
     * type only lets a caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
