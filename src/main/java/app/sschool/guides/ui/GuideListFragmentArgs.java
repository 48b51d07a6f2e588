/*
 * Holds the guide list screen's single navigation argument, the place it was opened from, and
 * rebuilds it from a Bundle. A missing "navigatedFrom" key falls back to NavigatedFrom.OTHER, the
 * same value the no-argument constructor uses. A key that is present but holds null still throws.
 * Equality and hash depend only on navigatedFrom, and equality compares it by reference.
 */
package app.sschool.guides.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.shared.util.helpers.StringExtensions;

import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GuideListFragmentArgs implements NavArgs {
    public final NavigatedFrom navigatedFrom;

    public GuideListFragmentArgs() {
        // The default origin, matching the fallback fromBundle uses when the key is absent.
        this(NavigatedFrom.OTHER);
    }

    public GuideListFragmentArgs(NavigatedFrom navigatedFrom) {
        Intrinsics.checkNotNullParameter(navigatedFrom, "navigatedFrom");
        this.navigatedFrom = navigatedFrom;
    }

    public static final GuideListFragmentArgs fromBundle(Bundle bundle) {
        NavigatedFrom navigatedFrom;
        if (StringExtensions.hasArgument(bundle, "bundle", GuideListFragmentArgs.class, "navigatedFrom")) {
            // The check is on the class, not the stored value, so it gives the same answer every
            // time; the cast below relies on it passing.
            if (Parcelable.class.isAssignableFrom(NavigatedFrom.class) || Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
                NavigatedFrom value = (NavigatedFrom) bundle.get("navigatedFrom");
                if (value != null) {
                    navigatedFrom = value;
                } else {
                    throw new IllegalArgumentException("Argument \"navigatedFrom\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(NavigatedFrom.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // Absent key is not an error here: a screen opened without this argument is treated as
            // opened from OTHER.
            navigatedFrom = NavigatedFrom.OTHER;
        }
        return new GuideListFragmentArgs(navigatedFrom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GuideListFragmentArgs)) {
                return false;
            }
            GuideListFragmentArgs other = (GuideListFragmentArgs) obj;
            if (this.navigatedFrom != other.navigatedFrom) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.navigatedFrom.hashCode();
    }

    @Override
    public String toString() {
        // The label reads SSchoolFragmentArgs rather than this class's name, and that label is
        // what logs will show.
        StringBuilder builder = StringExtensions.newStringBuilder("SSchoolFragmentArgs(navigatedFrom=");
        builder.append(this.navigatedFrom);
        builder.append(')');
        return builder.toString();
    }

}
