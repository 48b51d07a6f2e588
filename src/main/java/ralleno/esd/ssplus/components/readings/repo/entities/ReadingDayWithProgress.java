/*
 * Bundles one reading day with its optional bookmark and completion records so it can travel in a
 * Parcel and be turned into the shared DayWithProgress model. The CREATOR reads fields in the same
 * order writeToParcel writes them. First comes the day itself, then, for each optional record, an
 * int flag (0 absent, 1 present) followed by that record's own data when it is present.
 * toDayWithProgress reduces the two optional records to booleans.
 */
package ralleno.esd.ssplus.components.readings.repo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingDayWithProgress implements Parcelable {
    public static final Parcelable.Creator<ReadingDayWithProgress> CREATOR;
    /**
     * Required: the constructor rejects null, and writeToParcel writes it without any presence
     * flag.
     */
    private final ReadingDay dayData;
    /**
     * Null means the day has no bookmark; both the parcel flag and the bookmarked boolean in
     * toDayWithProgress depend on that.
     */
    private final ReadingDayBookmark readingDayBookmark;
    private final ReadingDayCompleted readingDayCompleted;

    static {
        final class ParcelCreator implements Parcelable.Creator<ReadingDayWithProgress> {
            @Override
            public final ReadingDayWithProgress createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads must mirror writeToParcel: day, bookmark flag and bookmark, then completed
                // flag and completed. Swapping the two optional reads would misread the stream.
                // Any nonzero flag counts as present.
                return new ReadingDayWithProgress(ReadingDay.CREATOR.createFromParcel(parcel),
                        (ReadingDayBookmark) (parcel.readInt() == 0 ? null
                        : ReadingDayBookmark.CREATOR.createFromParcel(parcel)),
                        (ReadingDayCompleted) (parcel.readInt() != 0
                        ? ReadingDayCompleted.CREATOR.createFromParcel(parcel) : null));
            }

            @Override
            public final ReadingDayWithProgress[] newArray(int size) {
                return new ReadingDayWithProgress[size];
            }
        }
        CREATOR = new ParcelCreator();
    }

    public ReadingDayWithProgress(ReadingDay dayData, ReadingDayBookmark readingDayBookmark,
            ReadingDayCompleted readingDayCompleted) {
        Intrinsics.checkNotNullParameter(dayData, "dayData");
        this.dayData = dayData;
        this.readingDayBookmark = readingDayBookmark;
        this.readingDayCompleted = readingDayCompleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ReadingDay getDayData() {
        return dayData;
    }

    public final ReadingDayBookmark getReadingDayBookmark() {
        return readingDayBookmark;
    }

    public final ReadingDayCompleted getReadingDayCompleted() {
        return readingDayCompleted;
    }

    public final DayWithProgress toDayWithProgress() {
        DayWithProgress progress;
        // Example: with a bookmark set and readingDayCompleted null, the result has completed
        // false and bookmarked true. Two positional arguments are always passed as null.
        progress = new DayWithProgress(dayData.getId(), dayData.getReadingId(), dayData.getTitle(), dayData.getDate(),
                dayData.getContent(), null, dayData.getVerseText(), null, readingDayCompleted != null,
                readingDayBookmark != null, dayData.getAudioUrl());
        return progress;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        dayData.writeToParcel(parcel, flags);
        ReadingDayBookmark readingDayBookmark = this.readingDayBookmark;
        // Writing only the 0 flag, with nothing after it, lets createFromParcel skip straight to
        // the next field.
        if (readingDayBookmark == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            readingDayBookmark.writeToParcel(parcel, flags);
        }
        ReadingDayCompleted readingDayCompleted = this.readingDayCompleted;
        if (readingDayCompleted == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            readingDayCompleted.writeToParcel(parcel, flags);
        }
    }
}
