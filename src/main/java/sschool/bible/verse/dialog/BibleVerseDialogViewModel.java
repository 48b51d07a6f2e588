/*
 * Carries the Bible verse dialog's dismiss signal: calling onSSchoolBibleVerseDialogDismiss emits
 * on a private event, and observers read it through the LiveData getter.
 */
package sschool.bible.verse.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.i18n.SingleLiveEvent;

public final class BibleVerseDialogViewModel extends ViewModel {
    private final SingleLiveEvent<Void> _onSSchoolBibleVerseDialogDismiss = new SingleLiveEvent<>();


    public final void onSSchoolBibleVerseDialogDismiss() {
        // Null is the only possible Void value; the emission itself is the signal.
        _onSSchoolBibleVerseDialogDismiss.setValue(null);
    }

    public final LiveData<Void> getOnSSchoolBibleVerseDialogDismiss() {
        return _onSSchoolBibleVerseDialogDismiss;
    }
}
