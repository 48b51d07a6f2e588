package app.study.ui;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import h.r.h0;

import app.study.AddVerseToMyList;
import app.study.StudyViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds each emitted BibleLink to the user's own list.
 */
public final class VerseLinkObserver implements h0 {
    public final StudyVersesFragment fragment;

    public VerseLinkObserver(StudyVersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.r.h0
    public final void a(Object o) {
        StudyVersesFragment fragment = this.fragment;
        BibleLink bibleLink2 = (BibleLink) o;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StudyViewModel studyViewModel = fragment.viewModel;
        // viewModel must be set first. Otherwise UninitializedPropertyAccessException is thrown
        // and the link is dropped.
        if (studyViewModel != null) {
            Intrinsics.checkNotNullExpressionValue(bibleLink2, "it");
            Intrinsics.checkNotNullParameter(bibleLink2, "link");
            // AddVerseToMyList is given studyViewModel and the link.
            j.h.b.a_2.d0(h.o.a_2.d(studyViewModel), null, null, new AddVerseToMyList(studyViewModel, bibleLink2, null), 3, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
