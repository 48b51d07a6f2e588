/*
 * Holds the two navigation arguments of the issues screen, a periodical id and a year, and
 * rebuilds them from a Bundle. Both arguments are required. The id must also be non-null, and each
 * missing or invalid value raises IllegalArgumentException with its own message. Equality, hashing
 * and text form are built from both fields.
 */
package app.periodicals.issues;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of [IssuesFragment].
 */
public final class IssuesFragmentArgs implements androidx.navigation.NavArgs {
    public static final IssuesFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(IssuesFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order (id present, id non-null, year present), so only the first
        // problem is reported.
        if (!bundle.containsKey("periodicalsId")) {
            throw new IllegalArgumentException("Required argument \"periodicalsId\" is missing and does not have an android:defaultValue");
        } else {
            String string = bundle.getString("periodicalsId");
            if (string != null) {
                if (bundle.containsKey("year")) {
                    // The year is read only after containsKey succeeds, because getInt would
                    // return 0 for a missing key and hide the error.
                    return new IssuesFragmentArgs(string, bundle.getInt("year"));
                }
                throw new IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"periodicalsId\" is marked as non-null but was passed a null value.");
        }
    }

    public final String periodicalsId;

    public final int year;

    public IssuesFragmentArgs(String periodicalsId, int year) {
        Intrinsics.checkNotNullParameter(periodicalsId, "periodicalsId");
        this.periodicalsId = periodicalsId;
        this.year = year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IssuesFragmentArgs)) {
            return false;
        }
        IssuesFragmentArgs issuesFragmentArgs = (IssuesFragmentArgs) obj;
        return Intrinsics.areEqual(this.periodicalsId, issuesFragmentArgs.periodicalsId) && this.year == issuesFragmentArgs.year;
    }

    @Override
    public int hashCode() {
        // Example: an id of "a" (hash 97) and year 2020 give 97 * 31 + 2020 = 5027.
        return (this.periodicalsId.hashCode() * 31) + this.year;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IssuesFragmentArgs(periodicalsId=");
        sb.append(this.periodicalsId);
        sb.append(", year=");
        return sb.append(this.year).append(')').toString();
    }
}
