/*
 * Shows a short toast with a translated error message each time the observed data changes; the
 * Void payload is never read, only the change itself matters.
 */
package app.sschool.notes;

import android.content.Context;
import android.widget.Toast;

import app.i18n2.I18n;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NoteErrorObserver implements Observer<Object> {
    public final SSchoolNotesFragment fragment;

    public NoteErrorObserver(SSchoolNotesFragment sSchoolNotesFragment) {
        this.fragment = sSchoolNotesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SSchoolNotesFragment sSchoolNotesFragment = this.fragment;
        Void value = (Void) obj;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolNotesFragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Context context = sSchoolNotesFragment.requireContext();
        I18n i18n = sSchoolNotesFragment.getI18n();
        String string = sSchoolNotesFragment.getString(R.string.ss_add_note_text_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ss_add_note_text_error)");
        // The string resource goes through I18n.translate before display; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, i18n.translate(string), 0).show();
    }
}
