/*
 * Watches an auto-complete text field and passes its new text to a callback when the user has
 * edited it. Only afterTextChanged does any work; the other two TextWatcher hooks are empty.
 */
package app.profile.ui;

import kotlin.jvm.functions.Function1;
import android.text.Editable;
import kotlin.jvm.functions.Function1;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import kotlin.jvm.functions.Function1;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.functions.Function1;
import ralleno.esd.ssplus.core.ui.widget.TextInputAutoCompleteTextView;

import kotlin.jvm.functions.Function1;
import java.util.Objects;

public final class TextChangeWatcher implements TextWatcher {
    public final TextInputAutoCompleteTextView textView;
    public final ProfileEditingFragment fragment;
    /**
     * Receives the field text as a String; its return value is ignored.
     */
    public final Function1 callback;

    public TextChangeWatcher(TextInputAutoCompleteTextView textInputAutoCompleteTextView, ProfileEditingFragment profileEditingFragment, Function1 onChange) {
        this.textView = textInputAutoCompleteTextView;
        this.fragment = profileEditingFragment;
        this.callback = onChange;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Only user edits (focused view) that differ from the current value are reported
        if (this.textView.hasFocus()) {
            // String.valueOf turns the Editable into a plain String, so equality is checked on the
            // text and not on the Editable object.
            String valueOf = String.valueOf(editable);
            ProfileEditingVm profileEditingVm = this.fragment.viewModel;
            // Comparing with the country name the view model already holds suppresses echoes: if
            // it holds "France" and the field reads "France", nothing is sent, while "Franc" is
            // sent.
            if (!Objects.equals(valueOf, profileEditingVm.getCountryNameData().getValue())) {
                this.callback.invoke(String.valueOf(editable));
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
