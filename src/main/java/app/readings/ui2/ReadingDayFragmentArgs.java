/*
 * Holds the three navigation arguments of the reading day screen: a day id, where navigation came
 * from, and a reading type. It converts them to and from an Android Bundle under the keys
 * readingDayId, navigatedFrom and readingType. toBundle and fromBundle use the same keys, and each
 * of the last two values is stored as Parcelable or Serializable, depending on which interface its
 * class implements. Equality, hashing and the string form cover all three fields.
 */
package app.readings.ui2;

import android.os.Bundle;
import android.os.Parcelable;


import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingDayFragmentArgs implements NavArgs {
public final String readingDayId;

public final NavigatedFrom navigatedFrom;

    public final ReadingType readingType;

    /**
     * Each argument is checked for null first, so every instance holds three non-null values, and
     * hashCode relies on that.
     */
    public ReadingDayFragmentArgs(String readingDayId, NavigatedFrom navigatedFrom, ReadingType readingType) {
        Intrinsics.checkNotNullParameter(readingDayId, "readingDayId");
        Intrinsics.checkNotNullParameter(navigatedFrom, "navigatedFrom");
        Intrinsics.checkNotNullParameter(readingType, "readingType");
        this.readingDayId = readingDayId;
        this.navigatedFrom = navigatedFrom;
        this.readingType = readingType;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("readingDayId", this.readingDayId);
        // Parcelable is tried before Serializable. The storage form depends on the class, not the
        // value. If the class implements neither interface, building the bundle throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("navigatedFrom", (Parcelable) (Object) this.navigatedFrom);
        } else if (Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putSerializable("navigatedFrom", (Serializable) this.navigatedFrom);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(NavigatedFrom.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(ReadingType.class)) {
            bundle.putParcelable("readingType", (Parcelable) (Object) this.readingType);
        } else if (Serializable.class.isAssignableFrom(ReadingType.class)) {
            bundle.putSerializable("readingType", (Serializable) this.readingType);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(ReadingType.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The id is compared by content. navigatedFrom and readingType are compared with ==,
            // so they are equal only when they are the same instances.
            return (obj instanceof ReadingDayFragmentArgs) && Intrinsics.areEqual(this.readingDayId, ((ReadingDayFragmentArgs) obj).readingDayId) && this.navigatedFrom == ((ReadingDayFragmentArgs) obj).navigatedFrom && this.readingType == ((ReadingDayFragmentArgs) obj).readingType;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier combine: (id * 31 + navigatedFrom) * 31 + readingType. For
        // example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return (((this.readingDayId.hashCode() * 31) + this.navigatedFrom.hashCode()) * 31) + this.readingType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReadingDayFragmentArgs(readingDayId=");
        sb.append(this.readingDayId);
        sb.append(", navigatedFrom=");
        sb.append(this.navigatedFrom);
        sb.append(", readingType=");
        sb.append(this.readingType);
        sb.append(')');
        return sb.toString();
    }

    public static final ReadingDayFragmentArgs fromBundle(Bundle bundle) {
        NavigatedFrom navigatedFrom;
        ReadingType readingType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so the bundle can unmarshal Parcelable
        // or Serializable objects of this app's classes.
        bundle.setClassLoader(ReadingDayFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are checked separately and give different
        // IllegalArgumentException messages.
        if (!bundle.containsKey("readingDayId")) {
            throw new IllegalArgumentException("Required argument \"readingDayId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("readingDayId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"readingDayId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("navigatedFrom")) {
            throw new IllegalArgumentException("Required argument \"navigatedFrom\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class) || Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            // bundle.get returns whatever object is stored under the key. The cast throws
            // ClassCastException if that object is of another type.
            NavigatedFrom navigatedFrom2 = (NavigatedFrom) bundle.get("navigatedFrom");
            if (navigatedFrom2 == null) {
                throw new IllegalArgumentException("Argument \"navigatedFrom\" is marked as non-null but was passed a null value.");
            }
            navigatedFrom = navigatedFrom2;
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(NavigatedFrom.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (!bundle.containsKey("readingType")) {
            throw new IllegalArgumentException("Required argument \"readingType\" is missing and does not have an android:defaultValue");
        }
        // readingType is parsed the same way as navigatedFrom: presence check, type check, then
        // null check.
        if (Parcelable.class.isAssignableFrom(ReadingType.class) || Serializable.class.isAssignableFrom(ReadingType.class)) {
            ReadingType readingType2 = (ReadingType) bundle.get("readingType");
            if (readingType2 == null) {
                throw new IllegalArgumentException("Argument \"readingType\" is marked as non-null but was passed a null value.");
            }
            readingType = readingType2;
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(ReadingType.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The constructor checks for null again, but every value is already known to be non-null
        // here.
        return new ReadingDayFragmentArgs(string, navigatedFrom, readingType);
    }
}
