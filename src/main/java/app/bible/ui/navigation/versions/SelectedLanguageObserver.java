/*
 * Observer that moves the language spinner to the entry whose code matches each emitted language
 * code, looking the code up in the view model's current language list.
 */
package app.bible.ui.navigation.versions;

import android.widget.Spinner;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SelectedLanguageObserver implements Observer {
    public final BibleNavVersionsFragment fragment;

    public SelectedLanguageObserver(BibleNavVersionsFragment bibleNavVersionsFragment) {
        this.fragment = bibleNavVersionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavVersionsFragment bibleNavVersionsFragment = this.fragment;
        String langCode = (String) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.Companion;
        Intrinsics.checkNotNullParameter(bibleNavVersionsFragment, "this$0");
        Spinner spinner = bibleNavVersionsFragment.getBinding().bibleNavVersionsLangSpinner;
        // The fragment's viewModel must be initialized first; otherwise an uninitialized property
        // exception is thrown.
        BibleNavVersionsViewModel viewModel = bibleNavVersionsFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Object langList = viewModel.languages.getValue();
        // The languages LiveData must already hold a list, because a null value throws here, so
        // the language list has to be emitted before any selected code.
        Intrinsics.checkNotNull(langList);
        Intrinsics.checkNotNullExpressionValue(langList, "viewModel.languages.value!!");
        Iterator it = ((List) langList).iterator();
        // Position of the first language with the given code, or -1 if there is none
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((LangData) it.next()).getLangCode(), langCode)) {
                break;
            }
            index++;
        }
        // Example: codes a, b, c and code b give index 1, while an unknown code passes -1; false
        // selects without animation.
        spinner.setSelection(index, false);
    }
}
