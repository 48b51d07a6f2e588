package app.study.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final StudyVersesFragment fragment;

    public RefreshClickListener(StudyVersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StudyVersesFragment fragment = this.fragment;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An "add verse" button, the same action as RetryClickListener: the Bible selection dialog.
        fragment.showNavigationDialog();
    }
}
