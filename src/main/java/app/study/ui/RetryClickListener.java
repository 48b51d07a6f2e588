package app.study.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final StudyVersesFragment fragment;

    public RetryClickListener(StudyVersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StudyVersesFragment fragment = this.fragment;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An "add verse" button, the same action as RefreshClickListener: the Bible selection dialog.
        fragment.showNavigationDialog();
    }
}
