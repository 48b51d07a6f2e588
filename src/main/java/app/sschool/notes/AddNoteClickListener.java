/*
 * Switches the notes screen into interactive mode when the attached view is tapped, by calling
 * setInteractiveMode(true) on the fragment's view model.
 */
package app.sschool.notes;

import android.view.View;

import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AddNoteClickListener implements View.OnClickListener {
    public final SSchoolNotesFragment fragment;

    public AddNoteClickListener(SSchoolNotesFragment sSchoolNotesFragment) {
        this.fragment = sSchoolNotesFragment;
    }

    @Override
    public final void onClick(View view) {
        SSchoolNotesFragment sSchoolNotesFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolNotesFragment, "this$0");
        // Only the view model flag is set here; no view is changed directly by this listener.
        sSchoolNotesFragment.getViewModel().setInteractiveMode(true);
    }
}
