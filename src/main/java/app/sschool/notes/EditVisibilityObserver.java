/*
 * Shows or hides the note editor when the observed Boolean changes. True hides the add button,
 * shows the overlay and the text field, focuses the field and opens the keyboard. False reverses
 * each step and also empties the field.
 */
package app.sschool.notes;

import android.view.View;
import android.widget.EditText;

import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EditVisibilityObserver implements Observer<Object> {
    public final SSchoolNotesFragment fragment;

    public EditVisibilityObserver(SSchoolNotesFragment sSchoolNotesFragment) {
        this.fragment = sSchoolNotesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SSchoolNotesFragment sSchoolNotesFragment = this.fragment;
        // A null value fails the check below, since the branch needs a real Boolean.
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolNotesFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "isVisible");
        if (bool.booleanValue()) {
            // FloatingActionButton.hide animates the button out instead of only changing its
            // visibility.
            sSchoolNotesFragment.getBinding().ssNotesFab.hide();
            sSchoolNotesFragment.getBinding().overlay.setVisibility(View.VISIBLE);
            EditText editText = sSchoolNotesFragment.getBinding().ssNotesTextEt;
            editText.setVisibility(View.VISIBLE);
            // Focus is requested before showKeyboard so the input method has a focused field to
            // attach to.
            editText.requestFocus();
            EditText editText2 = sSchoolNotesFragment.getBinding().ssNotesTextEt;
            Intrinsics.checkNotNullExpressionValue(editText2, "binding.ssNotesTextEt");
            sSchoolNotesFragment.showKeyboard(editText2);
            return;
        }
        sSchoolNotesFragment.getBinding().ssNotesFab.show();
        // Emptied while being hidden, so the field starts blank the next time it is shown unless
        // text is set into it.
        sSchoolNotesFragment.getBinding().ssNotesTextEt.getEditableText().clear();
        // Gone, so the hidden views take no layout space.
        sSchoolNotesFragment.getBinding().overlay.setVisibility(View.GONE);
        EditText editText3 = sSchoolNotesFragment.getBinding().ssNotesTextEt;
        editText3.setVisibility(View.GONE);
        // Clearing focus stops the hidden field from holding focus or input.
        editText3.clearFocus();
    }
}
