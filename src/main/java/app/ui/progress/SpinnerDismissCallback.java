/*
 * On any popup dismissal, clears focus from the spinner's edit text.
 */
package app.ui.progress;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerDismissCallback implements MaterialSpinner.SpinnerPopup.OnDismissListener {
    public final MaterialSpinner spinner;

    @Override
    public void onDismiss() {
        this.spinner.editText.clearFocus();
    }

    public SpinnerDismissCallback(MaterialSpinner spinner) {
        this.spinner = spinner;
    }
}
