/*
 * Holds the years screen's single required navigation argument, a periodical id string, and builds
 * it from a Bundle. equals, hashCode and toString all work from that one id, so two instances with
 * equal ids compare as equal.
 */
package app.periodicals.years.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class PeriodicalsYearsFragmentArgs implements NavArgs
{
    public final String periodicalId;
    
    public PeriodicalsYearsFragmentArgs(final String periodicalId) {
        super();
        this.periodicalId = periodicalId;
    }
    
    public static final PeriodicalsYearsFragmentArgs fromBundle(final Bundle bundle) {
        // The class loader is set before any read so that the Bundle unparcels its contents with
        // this class's loader.
        bundle.setClassLoader(PeriodicalsYearsFragmentArgs.class.getClassLoader());
        // A missing key and a null value are checked separately, so every instance built here
        // carries a non-null id.
        if (!bundle.containsKey("periodicalId")) {
            throw new IllegalArgumentException("Required argument \"periodicalId\" is missing and does not have an android:defaultValue");
        }
        final String string = bundle.getString("periodicalId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"periodicalId\" is marked as non-null but was passed a null value.");
        }
        return new PeriodicalsYearsFragmentArgs(string);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PeriodicalsYearsFragmentArgs)) {
            return false;
        }
        final PeriodicalsYearsFragmentArgs periodicalsYearsFragmentArgs = (PeriodicalsYearsFragmentArgs)o;
        // Intrinsics.areEqual is Kotlin's null-tolerant equals, so two args match exactly when
        // their id strings are equal.
        return Intrinsics.areEqual(this.periodicalId, periodicalsYearsFragmentArgs.periodicalId);
    }
    
    @Override
    public int hashCode() {
        // This relies on a non-null id. fromBundle guarantees one, but the public constructor does
        // no check, and a null id would make this call throw.
        return this.periodicalId.hashCode();
    }
    
    @Override
    public String toString() {
        return new StringBuilder("PeriodicalsYearsFragmentArgs(periodicalId=").append(this.periodicalId).append(')').toString();
    }
}
