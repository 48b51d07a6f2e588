/*
 * Observer that fills the language spinner from each emitted list of LangData. It builds a
 * parallel list of display names, installs it through an ArrayAdapter, and attaches a
 * LanguageSpinnerListener that receives both lists.
 */
package app.bible.ui.navigation.versions;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguageListObserver implements Observer {
    public final BibleNavVersionsFragment fragment;

    public LanguageListObserver(BibleNavVersionsFragment bibleNavVersionsFragment) {
        this.fragment = bibleNavVersionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavVersionsFragment bibleNavVersionsFragment = this.fragment;
        List list = (List) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.Companion;
        Intrinsics.checkNotNullParameter(bibleNavVersionsFragment, "this$0");
        Spinner spinner = bibleNavVersionsFragment.getBinding().bibleNavVersionsLangSpinner;
        Intrinsics.checkNotNullExpressionValue(spinner, "binding.bibleNavVersionsLangSpinner");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Names are stored in the same order as the LangData list, so spinner position i maps to
        // entry i of the original list.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((LangData) it.next()).getLangName());
        }
        spinner.setAdapter(new ArrayAdapter(bibleNavVersionsFragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayList));
        // A new adapter and listener replace the old ones on every emission, so positions from an
        // earlier list are not kept.
        spinner.setOnItemSelectedListener(new LanguageSpinnerListener(bibleNavVersionsFragment, list, arrayList));
    }
}
