/*
 * Handles a choice from the popup menu of one verse on the study verses screen. Each instance is
 * bound to a single verse id when it is built, and the chosen menu item decides which view-model
 * coroutine runs for that verse: removing it, or resetting its progress. Work is launched in the
 * view model's scope, so the click returns at once and the job keeps running after the popup
 * closes, until the view model is cleared.
 */
package app.study.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelKt;

import app.study.StudyViewModel;
import app.study.VerseProgressResetter;
import app.study.VerseRemover;

import ralleno.esd.bag.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlanVerseMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final StudyVersesFragment fragment;
    /**
     * Id of the verse the popup was opened for. The launched coroutines capture it.
     */
    public final long verseId;

    public PlanVerseMenuItemClickListener(StudyVersesFragment fragment, long verseId) {
        this.fragment = fragment;
        this.verseId = verseId;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        StudyVersesFragment fragment = this.fragment;
        long verseId = this.verseId;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int itemId = menuItem.getItemId();
        boolean handled = true;
        switch (itemId) {
            case R.id.my_plan_verse_remove_verse: {
                StudyViewModel studyViewModel = fragment.viewModel;
                // viewModel is late-initialized. When it is null the call below throws and nothing
                // is launched.
                if (studyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(studyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new VerseRemover(studyViewModel, verseId).remove(continuation));
                break;
            }
            case R.id.my_plan_verse_reset_verse_progress:
            // Both menu ids lead to the same progress reset for the bound verse.
            case R.id.plan_verse_reset_verse_progress: {
                StudyViewModel studyViewModel = fragment.viewModel;
                if (studyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(studyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new VerseProgressResetter(studyViewModel, verseId).reset(continuation));
                break;
            }
            default:
                // Any other item returns false, so the popup menu treats the click as not handled.
                handled = false;
                break;
        }
        return handled;
    }
}
