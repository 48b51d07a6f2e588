/*
 * Passes web-view events from the Bible screen on to the fragment's BibleViewModel. Each callback
 * reads fragment.viewModel when the event arrives and throws an uninitialized-property exception
 * if it is still null, so events must not come in before the fragment has set it. Highlight,
 * chapter paging, bookmark and copy work is launched as a coroutine on the IO dispatcher in the
 * view model's scope. The callback therefore returns before that work finishes. Navigation and
 * selection events call the view model directly on the calling thread.
 */
package app.bible.ui;

import app.bible.viewmodel.BibleViewModel;
import app.bible.viewmodel.CopyVerseListCoroutineKt;
import app.bible.viewmodel.HighlightCoroutineKt;
import app.bible.viewmodel.NextChapterCoroutineKt;
import app.bible.viewmodel.PrevChapterCoroutineKt;
import app.bible.viewmodel.VerseBookmarkCoroutine;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;

import java.util.List;


public final class BibleFragmentListener implements BibleWebView.BibleWebListener {
    /**
     * The fragment is kept rather than its viewModel and bibleView. Both are read on each event,
     * so a view model set after this listener was built is still seen.
     */
    public final /* synthetic */ BibleFragment fragment;

    public BibleFragmentListener(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public void onHighlightColorChanged(List<String> highlightedVersesIdList, HighlightingColor color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlightedVersesIdList, "highlightedVersesIdList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // The call above throws; this throw only ends the branch, so viewModel is known
            // non-null below.
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlightedVersesIdList, "highlightedVersesIdList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        // The lambda captures viewModel, color and the list reference. The list's contents when
        // highlightCoroutine runs on the IO thread are what get highlighted.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HighlightCoroutineKt.highlightCoroutine(viewModel, color, highlightedVersesIdList, continuation));
    }

    @Override
    public void onNextChapterClicked() {
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> NextChapterCoroutineKt.nextChapterCoroutine(viewModel, continuation));
    }

    @Override
    public void onPrevChapterClicked() {
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PrevChapterCoroutineKt.prevChapterCoroutine(viewModel, continuation));
    }

    @Override
    public void onBookmarkClicked(List<String> verseIdList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verseIdList, "verseIdList");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verseIdList, "verseIdList");
        // A new VerseBookmarkCoroutine is built for each click from verseIdList and viewModel. Its
        // run method gets the coroutine's continuation.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new VerseBookmarkCoroutine(verseIdList, viewModel).run(continuation));
    }

    @Override
    public void onChapterNavigationClicked() {
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Handled on the calling thread with no coroutine. The value set here is always null.
        viewModel.getOpenNavigationEvent().setValue(null);
    }

    @Override
    public void onVersesSelected(List<String> selectedVersesIdList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedVersesIdList, "selectedVersesIdList");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A direct call, so the view model has the new selection before this callback returns.
        viewModel.onVersesSelected(selectedVersesIdList);
    }

    @Override
    public void onCopyClicked(List<String> verseIdList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verseIdList, "verseIdList");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verseIdList, "verseIdList");
        // The copy is only launched here. The selection clearing and toolbar hiding below run at
        // once, before the copy coroutine has necessarily run, so copyVerseListCoroutine works
        // only from the ids it was given.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CopyVerseListCoroutineKt.copyVerseListCoroutine(viewModel, verseIdList, continuation));
        // bibleView gets the same uninitialized check as viewModel. If this check throws, the copy
        // coroutine has already been launched.
        BibleWebView bibleView = this.fragment.bibleView;
        if (bibleView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bibleView");
            throw null;
        }
        bibleView.clearVerseSelection();
        bibleView.hideToolbar();
    }
}
