/*
 * Closes the notes screen when the attached view is tapped, by calling dismiss on the
 * SSchoolNotesFragment, which this code treats as a DialogFragment.
 */
package app.sschool.notes;

import android.view.View;

import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DismissClickListener implements View.OnClickListener {
    public final SSchoolNotesFragment fragment;

    public DismissClickListener(SSchoolNotesFragment sSchoolNotesFragment) {
        this.fragment = sSchoolNotesFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog = this.fragment;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The tapped view is unused; dismissing works on the dialog fragment as a whole.
        dialog.dismiss();
    }
}
