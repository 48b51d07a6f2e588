/*
 * Navigation arguments for the readings screen: a navigation origin and a reading type, both
 * non-null. toBundle writes them under the keys navigatedFrom and readingType, and fromBundle
 * reads them back through BundleReader. BundleReader substitutes OTHER and EVENING for absent
 * keys, so a bundle missing either key still yields a full argument set. equals, hashCode and
 * toString cover exactly these two fields.
 */
package app.readings.ui2;

import android.os.Bundle;
import android.os.Parcelable;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ReadingsFragmentArgs implements NavArgs {

    public final NavigatedFrom navigatedFrom;

    public final ReadingType readingType;

    public ReadingsFragmentArgs() {
        // Mask 3 sets both bits, so the no-argument form yields OTHER and EVENING and the null
        // arguments are never used.
        this(null, null, 3);
    }

    public ReadingsFragmentArgs(NavigatedFrom navigatedFrom, ReadingType readingType) {
        Intrinsics.checkNotNullParameter(navigatedFrom, "navigatedFrom");
        Intrinsics.checkNotNullParameter(readingType, "readingType");
        this.navigatedFrom = navigatedFrom;
        this.readingType = readingType;
    }

    // Each set bit in mask0 replaces the matching argument with its default value.
    public ReadingsFragmentArgs(NavigatedFrom navigatedFrom, ReadingType readingType, int mask0) {
        // For example, mask 2 keeps the given origin but forces EVENING, and mask 0 passes both
        // arguments unchanged to the checking constructor.
        this(((mask0 & 1) != 0) ? NavigatedFrom.OTHER : navigatedFrom,
                ((mask0 & 2) != 0) ? ReadingType.EVENING : readingType);
    }

    public static final ReadingsFragmentArgs fromBundle(Bundle bundle) {
        return BundleReader.readFrom(bundle);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each class is tested at run time. A type that is neither Parcelable nor Serializable is
        // left out of the bundle, and reading the bundle back then yields the default.
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("navigatedFrom", (Parcelable) (Object) this.navigatedFrom);
        } else if (Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putSerializable("navigatedFrom", this.navigatedFrom);
        }
        if (Parcelable.class.isAssignableFrom(ReadingType.class)) {
            bundle.putParcelable("readingType", (Parcelable) (Object) this.readingType);
        } else if (Serializable.class.isAssignableFrom(ReadingType.class)) {
            bundle.putSerializable("readingType", this.readingType);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadingsFragmentArgs)) {
            return false;
        }

        ReadingsFragmentArgs it = (ReadingsFragmentArgs) other;
        // Fields are compared with ==, so two arguments are equal only when they hold the same
        // instances.
        if (this.navigatedFrom != it.navigatedFrom) {
            return false;
        }
        return this.readingType == it.readingType;
    }

    @Override
    public int hashCode() {
        // Computed as 31 times the origin's hash plus the reading type's hash; both are non-null
        // after construction, so no null guard is needed.
        return (this.navigatedFrom.hashCode() * 31) + this.readingType.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ReadingsFragmentArgs(navigatedFrom=").append(this.navigatedFrom)
                .append(", readingType=").append(this.readingType)
                .append(')').toString();
    }

    public static final class BundleReader {
        public static final ReadingsFragmentArgs readFrom(Bundle bundle) {
            NavigatedFrom navigatedFrom;
            ReadingType readingType;
            // Sets the class loader so that Parcelable or Serializable values of the app's own
            // classes can be unmarshalled from the bundle.
            bundle.setClassLoader(ReadingsFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("navigatedFrom")) {
                // A present key follows one of three paths. A null value throws
                // IllegalArgumentException, and a type that is neither Parcelable nor Serializable
                // throws UnsupportedOperationException. Otherwise the value is cast, and a value
                // of another class throws ClassCastException.
                if (Parcelable.class.isAssignableFrom(NavigatedFrom.class) || Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
                    Object obj = bundle.get("navigatedFrom");
                    if (obj == null) {
                        throw new IllegalArgumentException("Argument \"navigatedFrom\" is marked as non-null but was passed a null value.");
                    }
                    navigatedFrom = (NavigatedFrom) obj;
                } else {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(NavigatedFrom.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                navigatedFrom = NavigatedFrom.OTHER;
            }
            if (bundle.containsKey("readingType")) {
                if (Parcelable.class.isAssignableFrom(ReadingType.class) || Serializable.class.isAssignableFrom(ReadingType.class)) {
                    Object obj2 = bundle.get("readingType");
                    if (obj2 == null) {
                        throw new IllegalArgumentException("Argument \"readingType\" is marked as non-null but was passed a null value.");
                    } else {
                        readingType = (ReadingType) obj2;
                    }
                } else {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(ReadingType.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                readingType = ReadingType.EVENING;
            }
            // The two-argument constructor checks both values again, though each is already
            // non-null here.
            return new ReadingsFragmentArgs(navigatedFrom, readingType);
        }
    }
}
