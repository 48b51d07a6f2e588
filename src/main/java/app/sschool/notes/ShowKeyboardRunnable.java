/*
 * Focuses an edit field and asks the input method manager to show the soft keyboard for it,
 * wrapped as a Runnable so it can be posted to run later.
 */
package app.sschool.notes;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;

    public final InputMethodManager inputMethodManager;

    public ShowKeyboardRunnable(EditText editText, InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
        // showSoftInput acts on a view that has focus, so focus is requested first.
        editText.requestFocus();
        // The flag 0 asks for no extra options such as SHOW_IMPLICIT or SHOW_FORCED.
        inputMethodManager.showSoftInput(editText, 0);
    }
}
