package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * The "my training" tab (layout fragment_study_verses): the empty state and the started plans'
 * view, each an included layout.
 */
public final class FragmentStudyVersesBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ButtonCardBinding studyVersesEmptyView;

    @NonNull
    public final ActionBinding studyVersesView;

    public FragmentStudyVersesBinding(@NonNull NestedScrollView rootView, @NonNull ButtonCardBinding studyVersesEmptyView,
                                      @NonNull ActionBinding studyVersesView) {
        this.rootView = rootView;
        this.studyVersesEmptyView = studyVersesEmptyView;
        this.studyVersesView = studyVersesView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
