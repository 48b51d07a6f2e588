/*
 * Holds the id of the plan that the study plan details screen shows, read from a Bundle under the
 * key planId; SamePlansObserver uses it to leave that plan out of the same-plans list. fromBundle
 * fails with IllegalArgumentException when the key is absent or maps to null, and the constructor
 * rejects null as well, so planId is never null.
 */
package app.study.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class StudyPlanDetailsFragmentArgs implements androidx.navigation.NavArgs {
    public final String planId;

    public StudyPlanDetailsFragmentArgs(String planId) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        this.planId = planId;
    }

    public static final StudyPlanDetailsFragmentArgs fromBundle(Bundle bundle) {
        // false when the bundle does not hold the "planId" argument
        if (!app.util.StringExtensions.containsArgument(bundle, "bundle", StudyPlanDetailsFragmentArgs.class, "planId")) {
            throw new IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("planId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.");
        }
        // For example, a bundle with planId mapped to p1 yields args whose planId is p1, equal to
        // any other args built for p1.
        return new StudyPlanDetailsFragmentArgs(string);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudyPlanDetailsFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.planId, ((StudyPlanDetailsFragmentArgs) obj).planId);
    }

    @Override
    public int hashCode() {
        // Taken from the string, which matches equals, since equals compares planId by value.
        return this.planId.hashCode();
    }

    @Override
    public String toString() {
        return "StudyPlanDetailsFragmentArgs(planId=" + this.planId + ')';
    }
}
