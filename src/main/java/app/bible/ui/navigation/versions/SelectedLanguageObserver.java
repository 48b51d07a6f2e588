package app.bible.ui.navigation.versions;

import android.widget.Spinner;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import h.r.h0;

import m.r.c.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SelectedLanguageObserver implements h0 {
    public final BibleNavVersionsFragment fragment;

    public SelectedLanguageObserver(BibleNavVersionsFragment bibleNavVersionsFragment) {
        this.fragment = bibleNavVersionsFragment;
    }

    @Override
    public final void a(Object obj) {
        BibleNavVersionsFragment bibleNavVersionsFragment = this.fragment;
        String langCode = (String) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.companion;
        Intrinsics.e(bibleNavVersionsFragment, "this$0");
        Spinner spinner = bibleNavVersionsFragment.getBinding().bibleNavVersionsLangSpinner;
        BibleNavVersionsViewModel viewModel = bibleNavVersionsFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // The language list must already hold a value; if it is null, checkNotNull throws.
        Object langList = viewModel.langList.d();
        Intrinsics.checkNotNull(langList);
        Intrinsics.d(langList, "viewModel.langList.value!!");
        Iterator it = ((List) langList).iterator();
        // Position of the first language with the given code, or -1 if there is none
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            // The comparison is null-safe, so a null code matches an entry whose code is null.
            if (Intrinsics.areEqual(((LangData) it.next()).getLangCode(), langCode)) {
                break;
            }
            index++;
        }
        // An unknown code passes -1. False means the selection changes without animation.
        spinner.setSelection(index, false);
    }
}
