/*
 * Closes the cards study screen from a button: any click, whatever view it comes from, asks the
 * fragment's hosting activity to handle back, which throws if the fragment has no activity.
 */
package app.study.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final StudyByCardsFragment fragment;

    public BackClickListener(StudyByCardsFragment studyByCardsFragment) {
        this.fragment = studyByCardsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }
}
