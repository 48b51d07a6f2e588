/*
 * Wraps a lesson day together with its optional bookmark and completion records. The wrapper can
 * be sorted by date, sent between Android components as a Parcel, and turned into the core
 * DayWithProgress model. Sorting parses both date strings again on every comparison. The parcel
 * layout written by writeToParcel is read back by CREATOR in the same order.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class SSDayWithProgress implements Parcelable, Comparable<SSDayWithProgress> {
    /**
     * compareTo and toDayWithProgress read this without a null check, so it must be non-null. The
     * bookmark and completion fields may be null, which means the day is not bookmarked or not
     * completed.
     */
    private final SSchoolDay dayData;

    private final SSDayBookmark ssDayBookmark;
    private final SSDayCompleted ssDayCompleted;

    /**
     * Parses a "yyyy-MM-dd" string using the device locale. If it does not parse, the exception
     * goes to Timber.e and the result is null.
     */
    private Date stringToDate(final String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            Timber.e(e);
        }

        return date;
    }

    public SSDayWithProgress(final SSchoolDay dayData, final SSDayBookmark ssDayBookmark, final SSDayCompleted ssDayCompleted) {
        this.dayData = dayData;
        this.ssDayBookmark = ssDayBookmark;
        this.ssDayCompleted = ssDayCompleted;
    }

    @Override
    public int compareTo(final SSDayWithProgress o) {
        // Days without a date sort last.
        if (dayData.getDate() == null) {
            return o.getDayData().getDate() == null ? 0 : 1;
        }

        if (o.getDayData().getDate() == null) {
            return -1;
        }

        // Example: a day whose date is "x" compared with a day whose date parses returns -1 from
        // the branch below. Two parseable dates compare by their instants.
        Date thisDate = stringToDate(dayData.getDate());
        Date otherDate = stringToDate(o.getDayData().getDate());
        // Both dates are non-null strings at this point. Dates that do not parse sort before
        // dates that do.
        if (thisDate == null) {
            return otherDate == null ? 0 : -1;
        }
        return otherDate != null ? thisDate.compareTo(otherDate) : 1;
    }

    public static final Creator<SSDayWithProgress> CREATOR = new Creator<SSDayWithProgress>() {
        @Override
        public SSDayWithProgress createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so the day is read first, then the bookmark
            // flag and bookmark, then the completion flag and record. This is the exact order
            // writeToParcel wrote them.
            return new SSDayWithProgress(SSchoolDay.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : SSDayBookmark.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : SSDayCompleted.CREATOR.createFromParcel(in));
        }

        @Override
        public SSDayWithProgress[] newArray(final int size) {
            return new SSDayWithProgress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        this.dayData.writeToParcel(dest, flags);
        // Each optional record is preceded by 1 if present or 0 if null. Any change to this order
        // or flag scheme needs the same change in CREATOR.
        if (this.ssDayBookmark == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.ssDayBookmark.writeToParcel(dest, flags);
        }
        if (this.ssDayCompleted == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.ssDayCompleted.writeToParcel(dest, flags);
        }
    }

    public SSchoolDay getDayData() {
        return dayData;
    }

    public SSDayBookmark getSsDayBookmark() {
        return ssDayBookmark;
    }

    public SSDayCompleted getSsDayCompleted() {
        return ssDayCompleted;
    }

    /**
     * The completed and bookmarked booleans come only from whether each record is present, not
     * from anything inside it.
     */
    public DayWithProgress toDayWithProgress() {
        return new DayWithProgress(
                dayData.getId(),
                dayData.getLessonId(),
                dayData.getTitle(),
                dayData.getDate(),
                dayData.getContent(),
                dayData.getType(),
                null,
                null,
                ssDayCompleted != null,
                ssDayBookmark != null,
                dayData.getAudioUrl()
        );
    }
}
