/*
 * Forwards each emitted BibleLink from the study verses screen to the fragment's view model, which
 * adds it to the user's own list. The observer checks nothing beyond null, so a link emitted twice
 * is forwarded twice.
 */
package app.study.ui;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import androidx.lifecycle.Observer;

import app.study.StudyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VerseLinkObserver implements Observer {
    public final StudyVersesFragment fragment;

    public VerseLinkObserver(StudyVersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyVersesFragment fragment = this.fragment;
        BibleLink bibleLink2 = (BibleLink) o;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // viewModel is late-initialized. While it is null, nothing is forwarded and the throw
        // below ends the call.
        StudyViewModel studyViewModel = fragment.viewModel;
        if (studyViewModel != null) {
            Intrinsics.checkNotNullExpressionValue(bibleLink2, "it");
            Intrinsics.checkNotNullParameter(bibleLink2, "link");
            // The view model adds the link to the user's own list in its own scope.
            studyViewModel.addVerseToMyList(bibleLink2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
