package app.profile.ui;

import android.text.Editable;
import android.text.TextWatcher;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import ralleno.esd.ssplus.core.ui.widget.TextInputAutoCompleteTextView;

import java.util.Objects;

/**
 * Reports edits of the autocomplete field to the callback.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final TextInputAutoCompleteTextView textView;
    public final ProfileEditingFragment fragment;
    public final m.r.b.l_2 callback;

    public TextChangeWatcher(TextInputAutoCompleteTextView textInputAutoCompleteTextView, ProfileEditingFragment profileEditingFragment, m.r.b.l_2 onChange) {
        this.textView = textInputAutoCompleteTextView;
        this.fragment = profileEditingFragment;
        this.callback = onChange;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Only user edits (focused view) that differ from the current value are reported
        if (this.textView.hasFocus()) {
            String valueOf = String.valueOf(editable);
            ProfileEditingVm profileEditingVm = this.fragment.viewModel;
            // Objects.equals also covers a null current value. Text the view model already holds
            // is not reported again, which stops observer updates from echoing back.
            if (!Objects.equals(valueOf, profileEditingVm.autoCompleteText.d())) {
                // The callback receives the new text as a String, never the Editable itself.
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
