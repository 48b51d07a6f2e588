/*
 * Holds a ConstraintLayout root with two plain Views, three text views and a ProgressBar for a
 * loading layout. Fields are set once by the constructor, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingStateBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ProgressBar progress;

    public final View secondDivider;

    public final TextView footerText;

    /**
     * The two View arguments, divider second and secondDivider sixth, share a type with no other
     * check, so their order at a call site decides which field each one fills.
     */
    public LoadingStateBinding(ConstraintLayout rootView, View divider, TextView titleText,
            TextView subtitleText, ProgressBar progress, View secondDivider, TextView footerText,
            TextView titleAltText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progress = progress;
        this.secondDivider = secondDivider;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
