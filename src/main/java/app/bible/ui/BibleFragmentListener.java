package app.bible.ui;

import app.bible.viewmodel.BibleViewModel;
import app.bible.viewmodel.CopyVerseListCoroutine;
import app.bible.viewmodel.HighlightCoroutine;
import app.bible.viewmodel.NextChapterCoroutine;
import app.bible.viewmodel.PrevChapterCoroutine;
import app.bible.viewmodel.VerseBookmarkCoroutine;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;

import h.o.a_2;

import java.util.List;

import n.a.k0;

/**
 * Every handler needs the fragment's viewModel to be set; while it is null, throw null raises
 * NullPointerException.
 */
public final class BibleFragmentListener implements BibleWebView.BibleWebListener {
    public final /* synthetic */ BibleFragment fragment;

    public BibleFragmentListener(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public void onHighlightColorChanged(List<String> highlightedVersesIdList, HighlightingColor color) {
        m.r.c.j_2.e(highlightedVersesIdList, "highlightedVersesIdList");
        m.r.c.j_2.e(color, "color");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        m.r.c.j_2.e(highlightedVersesIdList, "highlightedVersesIdList");
        m.r.c.j_2.e(color, "color");
        j.h.b.a_2.d0(a_2.d(viewModel), k0.c, null, new HighlightCoroutine(color, viewModel, highlightedVersesIdList, null), 2, null);
    }

    @Override
    public void onReady2() {
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        j.h.b.a_2.d0(a_2.d(viewModel), k0.c, null, new NextChapterCoroutine(viewModel, null), 2, null);
    }

    @Override
    public void onSelectionDismissed() {
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        j.h.b.a_2.d0(a_2.d(viewModel), k0.c, null, new PrevChapterCoroutine(viewModel, null), 2, null);
    }

    @Override
    public void onVersesCopied(List<String> verseIdList) {
        m.r.c.j_2.e(verseIdList, "verseIdList");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        m.r.c.j_2.e(verseIdList, "verseIdList");
        j.h.b.a_2.d0(a_2.d(viewModel), k0.c, null, new VerseBookmarkCoroutine(verseIdList, viewModel, null), 2, null);
    }

    @Override
    public void onVersesDeselected2() {
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        viewModel.clearSelectionEvent.m(null);
    }

    @Override
    public void onVersesSelected2(List<String> selectedVersesIdList) {
        m.r.c.j_2.e(selectedVersesIdList, "selectedVersesIdList");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        viewModel.onVersesSelected(selectedVersesIdList);
    }

    @Override
    public void onVersesWithNotesTapped(List<String> verseIdList) {
        m.r.c.j_2.e(verseIdList, "verseIdList");
        BibleViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        m.r.c.j_2.e(verseIdList, "verseIdList");
        j.h.b.a_2.d0(a_2.d(viewModel), k0.c, null, new CopyVerseListCoroutine(viewModel, verseIdList, null), 2, null);
        BibleWebView bibleView = this.fragment.bibleView;
        if (bibleView == null) {
            m.r.c.j_2.l("bibleView");
            throw null;
        }
        bibleView.clearVerseSelection();
        bibleView.showToolbar();
    }
}
