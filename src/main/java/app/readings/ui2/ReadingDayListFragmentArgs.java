/*
 * Holds the reading day list screen's arguments, a Reading and a reading type, and converts them
 * to and from a Bundle under the keys reading and readingType. Each value is stored as Parcelable
 * if its class implements that interface, and otherwise as Serializable. fromBundle reads the
 * reading first and then the type, checking presence and null separately for each.
 */
package app.readings.ui2;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.StringExtensions;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingDayListFragmentArgs implements NavArgs {

    public final Reading reading;

    public final ReadingType readingType;

    /**
     * Both arguments must be non-null, so hashCode and toString never see null fields.
     */
    public ReadingDayListFragmentArgs(Reading reading, ReadingType readingType) {
        Intrinsics.checkNotNullParameter(reading, "reading");
        Intrinsics.checkNotNullParameter(readingType, "readingType");
        this.reading = reading;
        this.readingType = readingType;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // putParcelable takes this.reading without a cast, which compiles only because Reading is
        // Parcelable, so this first branch is the one taken.
        if (Parcelable.class.isAssignableFrom(Reading.class)) {
            bundle.putParcelable("reading", this.reading);
        } else if (Serializable.class.isAssignableFrom(Reading.class)) {
            bundle.putSerializable("reading", (Serializable) (Object) this.reading);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Reading.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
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
            // reading is compared with equals through areEqual. readingType is compared by
            // reference.
            return (obj instanceof ReadingDayListFragmentArgs) && Intrinsics.areEqual(this.reading, ((ReadingDayListFragmentArgs) obj).reading) && this.readingType == ((ReadingDayListFragmentArgs) obj).readingType;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is reading * 31 + readingType. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.reading.hashCode() * 31) + this.readingType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReadingDayListFragmentArgs(reading=");
        sb.append(this.reading);
        sb.append(", readingType=");
        sb.append(this.readingType);
        sb.append(')');
        return sb.toString();
    }

    public static final ReadingDayListFragmentArgs fromBundle(Bundle bundle) {
        ReadingType readingType;
        // containsArgument is given the bundle, its parameter name, this class and the key. A
        // false result is reported as a missing reading argument.
        if (!StringExtensions.containsArgument(bundle, "bundle", ReadingDayListFragmentArgs.class, "reading")) {
            throw new IllegalArgumentException("Required argument \"reading\" is missing and does not have an android:defaultValue");
        }
        // The readingType parsing sits inside this type check. If Reading implemented neither
        // interface, the method would jump to the final throw without reading readingType.
        if (Parcelable.class.isAssignableFrom(Reading.class) || Serializable.class.isAssignableFrom(Reading.class)) {
            Reading reading = (Reading) bundle.get("reading");
            if (reading == null) {
                throw new IllegalArgumentException("Argument \"reading\" is marked as non-null but was passed a null value.");
            }
            // A missing key and a null value give different IllegalArgumentException messages.
            if (!bundle.containsKey("readingType")) {
                throw new IllegalArgumentException("Required argument \"readingType\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(ReadingType.class) || Serializable.class.isAssignableFrom(ReadingType.class)) {
                ReadingType readingType2 = (ReadingType) bundle.get("readingType");
                if (readingType2 == null) {
                    throw new IllegalArgumentException("Argument \"readingType\" is marked as non-null but was passed a null value.");
                }
                readingType = readingType2;
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ReadingType.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return new ReadingDayListFragmentArgs(reading, readingType);
        }
        throw new UnsupportedOperationException(Intrinsics.stringPlus(Reading.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
    }
}
