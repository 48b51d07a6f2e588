/*
 * Reads and holds the two required navigation arguments of a notes screen: a text selection and
 * where the parent day screen was reached from. fromBundle checks each key in turn and throws
 * IllegalArgumentException when a key is absent or its value is null. The public constructor also
 * rejects nulls, so every instance holds two non-null fields. equals, hashCode and toString let
 * instances be compared and logged as values.
 */
package app.sschool.notes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SSchoolNotesFragmentArgs implements NavArgs {
    public final TextSelection selection;
    public final NavigatedFrom parentDayNavigatedFrom;

    /**
     * The class loader of this class is set before reading so that custom Parcelable or
     * Serializable values in the bundle can be recreated. "selection" is checked fully before
     * "parentDayNavigatedFrom" is looked at, so a bundle missing both reports only the selection
     * error.
     */
    public static final SSchoolNotesFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(SSchoolNotesFragmentArgs.class.getClassLoader());
        TextSelection selection;
        if (!bundle.containsKey("selection")) {
            throw new IllegalArgumentException("Required argument \"selection\" is missing and does not have an android:defaultValue");
        } else {
            // Both type checks test fixed classes, so their outcome depends on how TextSelection
            // and NavigatedFrom are declared, not on what the bundle contains.
            if (!Parcelable.class.isAssignableFrom(TextSelection.class) && !Serializable.class.isAssignableFrom(TextSelection.class)) {
                throw new UnsupportedOperationException(TextSelection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            selection = (TextSelection) bundle.get("selection");
            if (selection == null) {
                throw new IllegalArgumentException("Argument \"selection\" is marked as non-null but was passed a null value.");
            } else {
                NavigatedFrom parentDayNavigatedFrom;
                if (!bundle.containsKey("parentDayNavigatedFrom")) {
                    throw new IllegalArgumentException("Required argument \"parentDayNavigatedFrom\" is missing and does not have an android:defaultValue");
                } else if (!Parcelable.class.isAssignableFrom(NavigatedFrom.class) && !Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
                    throw new UnsupportedOperationException(NavigatedFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                } else {
                    parentDayNavigatedFrom = (NavigatedFrom) bundle.get("parentDayNavigatedFrom");
                    if (parentDayNavigatedFrom == null) {
                        throw new IllegalArgumentException("Argument \"parentDayNavigatedFrom\" is marked as non-null but was passed a null value.");
                    } else {
                        return new SSchoolNotesFragmentArgs(selection, parentDayNavigatedFrom);
                    }
                }
            }
        }
    }

    /**
     * Throws on a null argument, which keeps the non-null rule for instances built directly rather
     * than through fromBundle.
     */
    public SSchoolNotesFragmentArgs(TextSelection selection, NavigatedFrom parentDayNavigatedFrom) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(parentDayNavigatedFrom, "parentDayNavigatedFrom");
        this.selection = selection;
        this.parentDayNavigatedFrom = parentDayNavigatedFrom;
    }

    @Override
    public String toString() {
        return "SSchoolNotesFragmentArgs(selection=" + this.selection + ", parentDayNavigatedFrom=" + this.parentDayNavigatedFrom + ')';
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as selectionHash * 31 + parentHash; for example, hashes 2 and
        // 5 give 2 * 31 + 5 = 67.
        int selectionHash = this.selection.hashCode();
        return selectionHash * 31 + this.parentDayNavigatedFrom.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SSchoolNotesFragmentArgs)) {
            return false;
        } else {
            SSchoolNotesFragmentArgs args = (SSchoolNotesFragmentArgs) other;
            if (!Intrinsics.areEqual(this.selection, args.selection)) {
                return false;
            } else {
                // The selection is compared by value through a null-safe equals, while the
                // navigation origin must be the very same reference.
                return this.parentDayNavigatedFrom == args.parentDayNavigatedFrom;
            }
        }
    }
}
