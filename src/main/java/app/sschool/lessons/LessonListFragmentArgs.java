/*
 * Holds the lesson list screen's navigation argument, a single non-null Guide, and rebuilds it
 * from a Bundle. fromBundle requires the "guide" key to be present, Guide to be a type a Bundle
 * can carry, and the stored value to be non-null, and throws otherwise. equals, hashCode and
 * toString all depend on that one guide.
 */
package app.sschool.lessons;

import android.os.Bundle;
import android.os.Parcelable;

import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class LessonListFragmentArgs implements androidx.navigation.NavArgs {
    public final Guide guide;

    public static final LessonListFragmentArgs fromBundle(Bundle bundle) {
        // The argument has no default value, so a Bundle without the key is rejected.
        if (!com.shared.util.helpers.StringExtensions.hasArgument(bundle, "bundle", LessonListFragmentArgs.class, "guide")) {
            throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Guide.class) || Serializable.class.isAssignableFrom(Guide.class)) {
            Guide guide = (Guide) bundle.get("guide");
            // A key that is present but holds null is treated as an error, because guide is
            // declared non-null.
            if (guide != null) {
                return new LessonListFragmentArgs(guide);
            }
            throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Guide.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonListFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.guide, ((LessonListFragmentArgs) obj).guide);
    }

    @Override
    public int hashCode() {
        // guide is never null, because the constructor checks it, so this cannot throw
        // NullPointerException.
        return this.guide.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = com.shared.util.helpers.StringExtensions.newStringBuilder("SSchoolLessonListFragmentArgs(guide=");
        builder.append(this.guide);
        builder.append(')');
        return builder.toString();
    }

    public LessonListFragmentArgs(Guide guide) {
        // Rejects null, which is what lets equals, hashCode and toString use guide without checks.
        Intrinsics.checkNotNullParameter(guide, "guide");
        this.guide = guide;
    }
}
