/*
 * Carries the string ids needed to open the study-by-cards screen as a navigation argument, read
 * from a Bundle under the key ids. fromBundle rejects a bundle that lacks the key or holds null
 * for it with IllegalArgumentException, and the constructor rejects null too, so an instance
 * always holds a non-null array.
 */
package app.study.ui;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StudyByCardsFragmentArgs implements androidx.navigation.NavArgs {
    public final String[] ids;

    public StudyByCardsFragmentArgs(String[] ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.ids = ids;
    }

    public static final StudyByCardsFragmentArgs fromBundle(Bundle bundle) {
        // false when the bundle does not hold the "ids" argument
        if (!app.util.StringExtensions.containsArgument(bundle, "bundle", StudyByCardsFragmentArgs.class, "ids")) {
            throw new IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue");
        }
        String[] stringArray = bundle.getStringArray("ids");
        if (stringArray == null) {
            throw new IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.");
        }
        return new StudyByCardsFragmentArgs(stringArray);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudyByCardsFragmentArgs)) {
            return false;
        }
        // Intrinsics.areEqual falls back to the array's own equals, which compares identity. Two
        // args holding separate arrays with the same ids are therefore not equal, even though
        // hashCode is taken from the contents.
        return Intrinsics.areEqual(this.ids, ((StudyByCardsFragmentArgs) obj).ids);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.ids);
    }

    @Override
    public String toString() {
        return "StudyByCardsFragmentArgs(ids=" + Arrays.toString(this.ids) + ')';
    }
}
