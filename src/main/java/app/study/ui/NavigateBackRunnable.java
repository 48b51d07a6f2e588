/*
 * Runs deferred work for the cards study screen: it presses back on the host activity only when
 * the fragment's currentPosition is -1, and otherwise does nothing.
 */
package app.study.ui;

import ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateBackRunnable implements Runnable {
    public final StudyByCardsFragment fragment;

    public NavigateBackRunnable(StudyByCardsFragment studyByCardsFragment) {
        this.fragment = studyByCardsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StudyByCardsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.currentPosition == -1) {
            fragment.requireActivity().onBackPressed();
        }
    }
}
