/*
 * Holds the single navigation argument the day list screen receives, a lesson, and rebuilds it
 * from an argument Bundle. fromBundle requires the "lesson" key, checks that SSchoolLesson can
 * travel in a Bundle as Parcelable or Serializable, and rejects a null value, throwing a separate
 * exception for each of these failures. Equality, hash and string form all depend only on the
 * lesson.
 */
package app.sschool.days.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.shared.util.helpers.StringExtensions;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DayListFragmentArgs implements NavArgs {
    /**
     * Never null: the constructor rejects null, and fromBundle throws before constructing with
     * one.
     */
    public final SSchoolLesson lesson;

    public DayListFragmentArgs(SSchoolLesson lesson) {
        Intrinsics
                .checkNotNullParameter(lesson, "lesson");
        this.lesson = lesson;
    }


    public static final DayListFragmentArgs fromBundle(Bundle bundle) {
        SSchoolLesson lesson;
        // A missing key is an error because this argument has no default, unlike
        // GuideListFragmentArgs.fromBundle, which falls back to NavigatedFrom.OTHER.
        if (StringExtensions.hasArgument(bundle, "bundle", DayListFragmentArgs.class, "lesson")) {
            // The check is on the class, not on the stored value, so it gives the same answer on
            // every call; the cast below relies on it passing.
            if (Parcelable.class.isAssignableFrom(SSchoolLesson.class) || Serializable.class.isAssignableFrom(SSchoolLesson.class)) {
                SSchoolLesson value = (SSchoolLesson) bundle.get("lesson");
                if (value != null) {
                    lesson = value;
                } else {
                    throw new IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(SSchoolLesson.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue");
        }
        return new DayListFragmentArgs(lesson);
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DayListFragmentArgs)) {
                return false;
            }
            DayListFragmentArgs other = (DayListFragmentArgs) obj;
            if (!Intrinsics.areEqual(this.lesson, other.lesson)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.lesson.hashCode();
    }

    @Override
    public String toString() {
        // The label reads SSchoolDayListFragmentArgs rather than this class's name, and that label
        // is what logs will show.
        StringBuilder builder = StringExtensions.newStringBuilder("SSchoolDayListFragmentArgs(lesson=");
        builder.append(this.lesson);
        builder.append(')');
        return builder.toString();
    }
}
