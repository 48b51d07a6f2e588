package app.nav.bindings;

import app.bible.selection.TabNavigationViewModel;

import h.r.h0;

/**
 * Turns each emission into a null value on the shared view model's confirmSignal. The observed
 * payload is ignored.
 */
public final class ClearNavInnerObserver implements h0 {
    public final BibleNavVerseFragment fragment;

    public ClearNavInnerObserver(BibleNavVerseFragment bibleNavVerseFragment) {
        this.fragment = bibleNavVerseFragment;
    }

    @Override
    public final void a(Object obj) {
        BibleNavVerseFragment bibleNavVerseFragment = this.fragment;
        Void value = (Void) obj;
        m.u.f<Object>[] kPropertyArr = BibleNavVerseFragment.bindingProperties;
        TabNavigationViewModel tabNavigationViewModel = bibleNavVerseFragment.activityViewModel;
        // activityViewModel must be assigned before the first emission, or this ends by throwing.
        if (tabNavigationViewModel != null) {
            tabNavigationViewModel.confirmSignal.m(null);
        } else {
            m.r.c.j_2.l("navInnerSharedVm");
            throw null;
        }
    }
}
