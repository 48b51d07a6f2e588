package app.bible.ui.navigation.versions;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import h.r.h0;

import m.r.c.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguageListObserver implements h0 {
    public final BibleNavVersionsFragment fragment;

    public LanguageListObserver(BibleNavVersionsFragment bibleNavVersionsFragment) {
        this.fragment = bibleNavVersionsFragment;
    }

    @Override
    public final void a(Object obj) {
        BibleNavVersionsFragment bibleNavVersionsFragment = this.fragment;
        List list = (List) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.companion;
        Intrinsics.e(bibleNavVersionsFragment, "this$0");
        Spinner spinner = bibleNavVersionsFragment.getBinding().bibleNavVersionsLangSpinner;
        Intrinsics.d(spinner, "binding.bibleNavVersionsLangSpinner");
        Intrinsics.d(list, "it");
        // Names are kept in the same order as the list, so a spinner position maps back to the
        // same LangData.
        ArrayList arrayList = new ArrayList(j.h.b.a_2.t(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((LangData) it.next()).getLangName());
        }
        // The adapter and listener are both rebuilt on every emission, so the listener always
        // holds the list behind the names shown. An empty list gives an empty spinner.
        spinner.setAdapter(new ArrayAdapter(bibleNavVersionsFragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayList));
        spinner.setOnItemSelectedListener(new LanguageSpinnerListener(bibleNavVersionsFragment, list, arrayList));
    }
}
